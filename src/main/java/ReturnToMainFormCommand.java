/**
 * Goes back by building and showing a new HomeScreen from the owner's app.
 */
final class ReturnToMainFormCommand extends Command2
{
  private final HomeScreen owner;

  ReturnToMainFormCommand(HomeScreen owner, String label)
  {
    super(label);
    this.owner = owner;
  }

  public final void performAction(ActionEvent event) {
    new HomeScreen(this.owner.app).show();
  }
}
