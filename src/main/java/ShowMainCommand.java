final class ShowMainCommand extends Command2
{
  private final HomeScreen owner;

  ShowMainCommand(HomeScreen paramHomeScreen, String paramString)
  {
    super(paramString);
    this.owner = paramHomeScreen;
  }

  /**
   * Only delegates to the owner's loading bar; no screen is built here.
   */
  public final void performAction(ActionEvent paramActionEvent) {
    HomeScreen.getLoadingBar(this.owner).dispose();
  }
}
