/**
 * When performed, it disposes the progress bar that SubMenu.getProgressBar returns for the owner.
 */
final class ShowDetailCommand extends Command2
{
  private final SubMenu owner;

  ShowDetailCommand(SubMenu owner, String label)
  {
    super(label);
    this.owner = owner;
  }

  public final void performAction(ActionEvent event) {
    SubMenu.getProgressBar(this.owner).dispose();
  }
}
