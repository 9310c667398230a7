final class ReturnToHomeCommand extends Command2
{
  private final SubMenu owner;

  ReturnToHomeCommand(SubMenu paramSubMenu, String paramString)
  {
    super(paramString);
    this.owner = paramSubMenu;
  }

  public final void performAction(ActionEvent paramActionEvent) {
    // Builds a fresh SubMenu from owner.chatApp rather than reshowing this one.
    SubMenu localSubMenu = new SubMenu(this.owner.chatApp);
    localSubMenu.show();
  }
}
