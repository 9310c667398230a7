final class ShowSettingsCommand extends Command2
{
  private final MainMenu owner;

  ShowSettingsCommand(MainMenu paramMainMenu, String paramString)
  {
    super(paramString);
    this.owner = paramMainMenu;
  }

  public final void performAction(ActionEvent paramActionEvent) {
    // Only delegates to the owner's loading screen; no screen is built here.
    MainMenu.loadingScreenOf(this.owner).dispose();
  }
}
