/**
 * When performed, it disposes the screen that MainMenu.loadingScreenOf returns for the owner.
 */
final class ShowSettingsCommand extends Command2
{
  private final MainMenu owner;

  ShowSettingsCommand(MainMenu owner, String label)
  {
    super(label);
    this.owner = owner;
  }

  public final void performAction(ActionEvent event) {
    MainMenu.loadingScreenOf(this.owner).dispose();
  }
}
