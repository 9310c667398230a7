/**
 * Goes back by building and showing a new SubMenu from the owner's chatApp.
 */
final class ReturnToHomeCommand extends Command2
{
  private final SubMenu owner;

  ReturnToHomeCommand(SubMenu owner, String label)
  {
    super(label);
    this.owner = owner;
  }

  public final void performAction(ActionEvent event) {
    new SubMenu(this.owner.chatApp).show();
  }
}
