/**
 * When performed, it disposes the bar that HomeScreen.getLoadingBar returns for the owner.
 */
final class ShowMainCommand extends Command2
{
  private final HomeScreen owner;

  ShowMainCommand(HomeScreen owner, String label)
  {
    super(label);
    this.owner = owner;
  }

  public final void performAction(ActionEvent event) {
    HomeScreen.getLoadingBar(this.owner).dispose();
  }
}
