/*
 * Shows a privacy-policy screen as soon as it is constructed. It has a read-only text area that
 * takes half the form height, a full-width button wired to a WebLinkListener, and Accept and
 * Decline commands that the form handles itself. Accept opens a new MainMenu for the app, and
 * Decline calls destroyApp(false).
 */
import java.io.IOException;

public final class PrivacyPolicyForm extends BaseScreen
  implements ActionListener
{
  String url;
  private ChatApp app;
  private Command2 acceptCommand;
  private Command2 declineCommand;
  private ActionButton readButton;

  public PrivacyPolicyForm(ChatApp app)
  {
    // url is package-visible and is set before the button listener below is built with this form.
    this.url = "http://store.ovi.com/publisher/examplepublisher";

    this.app = app;
    setScrollVisible(false);
    setTransitionIn(Sizes.createFade(400));
    setTitle("Privacy Policy");

    ItemList policyText = new ItemList();
    policyText.setText("Privacy policy\n\n Thank you for downloading Lets Chat Now version 1.0. Before proceeding to use the Application, it is good for you to know that you are going to leave your email address as you make a comment.\n\n I would like you to know that leaving your email address will be important for communication purposes between the developer and also responding to your views about the Application.\n\n I would like to assure you that your email address is safe from malicious people that may want to extort money from you or threaten you, however I can use your email address to give credible, interested organizations to advertise their products and services as well as their offers.\n\n Use of insultive language is highly prohibited and legal action will be taken against such offenders.\n\n Do you accept these terms and conditions of use?");
    // getHeight() is read during construction, so a height of 320 gives the text 160.
    policyText.setPreferredHeight(getHeight() / 2);
    policyText.setEditable(false);

    this.readButton = new ActionButton("Read Privacy Policy");
    this.readButton.setPreferredWidth(getWidth());
    // A missing or unreadable icon throws IOException, which is ignored, so the button is left
    // without an icon.
    try {
      this.readButton.setIcon(ImageLoader.load("/res/website2.png"));
    }
    catch (IOException e)
    {
    }
    this.readButton.addActionListener(new WebLinkListener(this, app));
    ContentPane mainPane = new ContentPane(new BorderLayout());
    ContentPane buttonPane = new ContentPane(new RowLayout(1));
    buttonPane.addComponent(this.readButton);
    ContentPane textPane = new ContentPane(new RowLayout(1));
    textPane.addComponent(policyText);
    mainPane.addComponent("Center", textPane);
    mainPane.addComponent("South", buttonPane);
    this.acceptCommand = new Command2("Accept");
    this.declineCommand = new Command2("Decline");
    addComponent(mainPane);
    addCommand(this.acceptCommand);
    addCommand(this.declineCommand);
    // The form listens to its own commands, and onAction compares each event against the two
    // stored command objects.
    addCommandListener(this);
    // The constructor shows the form itself, so callers only need to construct it.
    show();
  }

  public final void onAction(ActionEvent event) {
    // The two checks are tested one after the other with no else, and a command that matches
    // neither does nothing.
    if (event.getCommand().equals(this.acceptCommand)) {
      new MainMenu(this.app).show();
    }

    // Decline ends the app.
    if (event.getCommand().equals(this.declineCommand)) {
      this.app.destroyApp(false);
    }
  }
}
