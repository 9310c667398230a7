/**
 * Goes back by building and showing a new MainMenuScreen from the owner's chatApp.
 */
final class ReturnToContactCommand extends Command2
{
  private final MainMenuScreen owner;

  ReturnToContactCommand(MainMenuScreen owner, String label)
  {
    super(label);
    this.owner = owner;
  }

  public final void performAction(ActionEvent event)
  {
    new MainMenuScreen(this.owner.chatApp).show();
  }
}
