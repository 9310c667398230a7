final class ReturnToStartCommand extends Command2
{
  private final InfoScreen owner;

  ReturnToStartCommand(InfoScreen owner, String label)
  {
    super(label);
    this.owner = owner;
  }

  public final void performAction(ActionEvent event)
  {
    // Builds a fresh InfoScreen from owner.chatApp instead of reusing this owner's state.
    new InfoScreen(this.owner.chatApp).show();
  }
}
