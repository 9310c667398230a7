final class ShowDetailCommand extends Command2
{
  private final SubMenu owner;

  ShowDetailCommand(SubMenu paramSubMenu, String paramString)
  {
    super(paramString);
    this.owner = paramSubMenu;
  }

  public final void performAction(ActionEvent paramActionEvent) {
    // Only delegates to the owner's progress bar; no screen is built here.
    SubMenu.getProgressBar(this.owner).dispose();
  }
}
