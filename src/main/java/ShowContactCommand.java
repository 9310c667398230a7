/**
 * When performed, it disposes the progress bar that MainMenuScreen.getProgressBar returns for the
 * owner.
 */
final class ShowContactCommand extends Command2
{
  private final MainMenuScreen owner;

  ShowContactCommand(MainMenuScreen owner, String label)
  {
    super(label);
    this.owner = owner;
  }

  public final void performAction(ActionEvent event) {
    MainMenuScreen.getProgressBar(this.owner).dispose();
  }
}
