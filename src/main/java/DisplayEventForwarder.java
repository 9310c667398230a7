/**
 * Relays scroll positions to the MenuData's moveTo and answers every size change by repainting it,
 * ignoring the new width and height.
 */
final class DisplayEventForwarder implements SizeListener, PointerListener {
	
	private final MenuData menuData;
	
	DisplayEventForwarder(MenuData menuData) {
		super();
		this.menuData = menuData;
	}
	
	public final void scrollTo(int x, int y) {
		this.menuData.moveTo(x, y);
	}
	
	public final void onSizeChanged(int width, int height) {
		this.menuData.repaint();
	}
	
}
