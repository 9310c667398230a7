final class ReturnToStartCommand extends Command2
{
  private final InfoScreen owner;

  ReturnToStartCommand(InfoScreen paramInfoScreen, String paramString)
  {
    super(paramString);
    this.owner = paramInfoScreen;
  }

  public final void performAction(ActionEvent paramActionEvent)
  {
    // Builds a fresh InfoScreen from owner.chatApp instead of reusing this owner's state.
    InfoScreen localInfoScreen = new InfoScreen(this.owner.chatApp);
    localInfoScreen.show();
  }
}
