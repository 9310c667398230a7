final class ReturnToContactCommand extends Command2
{
  private final MainMenuScreen owner;

  ReturnToContactCommand(MainMenuScreen paramMainMenuScreen, String paramString)
  {
    super(paramString);
    this.owner = paramMainMenuScreen;
  }

  public final void performAction(ActionEvent paramActionEvent)
  {
    // Builds a fresh MainMenuScreen from owner.chatApp, so values entered on this form are not
    // carried over.
    MainMenuScreen localMainMenuScreen = new MainMenuScreen(this.owner.chatApp);
    localMainMenuScreen.show();
  }
}
