final class ShowContactCommand extends Command2
{
  private final MainMenuScreen owner;

  ShowContactCommand(MainMenuScreen paramMainMenuScreen, String paramString)
  {
    super(paramString);
    this.owner = paramMainMenuScreen;
  }

  public final void performAction(ActionEvent paramActionEvent) {
    // Only delegates to the owner's progress bar; no screen is built here.
    MainMenuScreen.getProgressBar(this.owner).dispose();
  }
}
