final class PhoneFormListener implements ActionListener
{  
  private final InfoScreen owner;

  PhoneFormListener(InfoScreen paramInfoScreen) {
    this.owner = paramInfoScreen; }

  /**
   * Rebuilds the SMS form on every call and stores its parts on the owner. SendSmsCommand later
   * reads phoneField and selectedMessage back from this same owner.
   */
  public final void onAction(ActionEvent paramActionEvent) {
    System.out.println("qwerty");
    this.owner.smsForm = new BaseScreen();
    this.owner.smsForm.f(false);
    this.owner.smsForm.a(new BorderLayout());

    this.owner.phoneLabel = new Panel("Enter Phone Number");
    this.owner.phoneField = new LayoutManager();
    this.owner.phoneField.e("123");
    this.owner.phoneField.n(3);
    this.owner.messageArea = new ItemList(8, 5);
    String str = this.owner.selectedMessage.d();
    this.owner.messageArea.d(str);
    this.owner.messageArea.p(7);
    // Heights come from owner.k() by integer division. With k() at 320, the message area gets 160
    // and the banner gets 40.
    this.owner.messageArea.g(this.owner.k() / 2);
    this.owner.messageArea.a(true);
    
    this.owner.inputPanel = new ContentPane(new RowLayout(2));
    this.owner.inputPanel.a(this.owner.phoneLabel);
    this.owner.inputPanel.a(this.owner.phoneField);
    this.owner.inputPanel.a(this.owner.messageArea);
    this.owner.bannerLabel = new ListItem(this.owner.chatApp);
    this.owner.bannerLabel.l();
    this.owner.bannerLabel.g(this.owner.k() / 8);
    this.owner.smsForm.a("Center", this.owner.inputPanel);
    this.owner.smsForm.a("South", this.owner.bannerLabel);
    this.owner.smsForm.f(new SendSmsCommand(this.owner, "Send SMS"));
    this.owner.smsForm.f(new ReturnToStartCommand(this.owner, "Back"));

    this.owner.smsForm.A();
  }
}
