final class ReturnToMainFormCommand extends Command2
{
  private final HomeScreen owner;

  ReturnToMainFormCommand(HomeScreen paramHomeScreen, String paramString)
  {
    super(paramString);
    this.owner = paramHomeScreen;
  }

  public final void performAction(ActionEvent paramActionEvent) {
    // Builds a fresh HomeScreen from owner.app rather than reshowing this one.
    HomeScreen localHomeScreen = new HomeScreen(this.owner.app);
    localHomeScreen.show();
  }
}
