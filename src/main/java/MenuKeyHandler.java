final class MenuKeyHandler extends MenuData
{
  private final SubMenu owner;

  MenuKeyHandler(SubMenu paramSubMenu)
  {
    this.owner = paramSubMenu; }

  public final void onKeyPressed(int paramInt) {
    super.onKeyPressed(paramInt);

    // 8 is the fire/select game action
    if (AppRegistry.getInstance().getGameAction(paramInt) == 8) {
      this.owner.showLoading();
      this.owner.showDetail(getCurrentIndex());
    }
  }

  /**
   * A pointer press opens the selected item without the owner.showLoading() call made on the key path.
   */
  public final void onPointerPressed(int paramInt1, int paramInt2) {
    super.onPointerPressed(paramInt1, paramInt2);
    this.owner.showDetail(getCurrentIndex());
  }
}
