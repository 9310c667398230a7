import javax.microedition.lcdui.Canvas;

final class MenuKeyHandler extends MenuData
{
  private final SubMenu owner;

  MenuKeyHandler(SubMenu owner)
  {
    this.owner = owner; }

  public final void onKeyPressed(int keyCode) {
    super.onKeyPressed(keyCode);

    if (AppRegistry.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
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
