final class MenuKeyHandler extends MenuData
{
  private final SubMenu owner;

  MenuKeyHandler(SubMenu owner)
  {
    this.owner = owner; }

  public final void onKeyPressed(int keyCode) {
    super.onKeyPressed(keyCode);

    // 8 is the fire/select game action
    if (AppRegistry.getInstance().getGameAction(keyCode) == 8) {
      this.owner.showLoading();
      this.owner.showDetail(getCurrentIndex());
    }
  }

  /**
   * A pointer press opens the selected item without the owner.showLoading() call made on the key path.
   */
  public final void onPointerPressed(int x, int y) {
    super.onPointerPressed(x, y);
    this.owner.showDetail(getCurrentIndex());
  }
}
