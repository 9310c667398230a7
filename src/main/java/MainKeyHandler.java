final class MainKeyHandler extends MenuData
{
  private final HomeScreen owner;

  MainKeyHandler(HomeScreen paramHomeScreen)
  {
    this.owner = paramHomeScreen; }

  public final void onKeyPressed(int paramInt) {
    super.onKeyPressed(paramInt);

    // 8 is the fire/select game action
    if (AppRegistry.getInstance().getGameAction(paramInt) == 8) {
      this.owner.showLoading();
      this.owner.openItem(getCurrentIndex());
    }
  }

  /**
   * A pointer press opens the selected item without the owner.showLoading() call made on the key path.
   */
  public final void onPointerPressed(int paramInt1, int paramInt2) {
    super.onPointerPressed(paramInt1, paramInt2);
    this.owner.openItem(getCurrentIndex());
  }
}
