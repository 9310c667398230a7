/*
 * Builds and shows a new SMS compose form each time it fires, storing every widget in fields of
 * the owning SubMenu so that the send and back commands can read them later. The phone field
 * accepts only phone-number input, and the message area starts with the owner's selected message.
 * The form uses a border layout: inputs sit in the center and a banner sits at the bottom.
 */
import javax.microedition.lcdui.TextField;

final class MainFormListener implements ActionListener
{
  private final SubMenu owner;

  MainFormListener(SubMenu owner)
  {
    this.owner = owner; }

  public final void onAction(ActionEvent event) {
    System.out.println("qwerty");
    // Each action replaces the owner's earlier form and widgets, so the commands below always read
    // the latest ones.
    this.owner.smsForm = new BaseScreen();
    this.owner.smsForm.setScrollVisible(false);
    this.owner.smsForm.setLayout(new BorderLayout());

    this.owner.phoneLabel = new Panel("Enter Phone Number");
    this.owner.phoneField = new LayoutManager();
    this.owner.phoneField.setInputMode("123");
    this.owner.phoneField.setConstraint(TextField.PHONENUMBER);
    this.owner.messageArea = new ItemList(8, 5);
    // owner.selectedMessage must be set before this runs, because its text seeds the editable
    // area.
    this.owner.messageArea.setText(this.owner.selectedMessage.getText());
    this.owner.messageArea.setRows(7);
    // Heights come from owner.getHeight() by integer division. With a height of 320, the message
    // area gets 160 and the banner gets 40.
    this.owner.messageArea.setPreferredHeight(this.owner.getHeight() / 2);
    this.owner.messageArea.setEditable(true);

    this.owner.inputPanel = new ContentPane(new RowLayout(2));
    this.owner.inputPanel.addComponent(this.owner.phoneLabel);
    this.owner.inputPanel.addComponent(this.owner.phoneField);
    this.owner.inputPanel.addComponent(this.owner.messageArea);
    this.owner.bannerLabel = new ListItem(this.owner.chatApp);
    this.owner.bannerLabel.init();
    this.owner.bannerLabel.setPreferredHeight(this.owner.getHeight() / 8);
    this.owner.smsForm.addComponent("Center", this.owner.inputPanel);
    this.owner.smsForm.addComponent("South", this.owner.bannerLabel);
    // Both commands get the owner rather than the form and reach the widgets through its fields.
    this.owner.smsForm.addCommand(new SendSmsFromDetailCommand(this.owner, "Send SMS"));
    this.owner.smsForm.addCommand(new ReturnToHomeCommand(this.owner, "Back"));

    this.owner.smsForm.show();
  }
}
