/**
 * Forwards every action to ItemListScreen.shareCommandAction with the screen and button captured
 * at construction.
 */
final class ShareCommandListener implements ActionListener {
	
	private final ActionButton btn;
	private final ItemListScreen screen;
	
	ShareCommandListener(ItemListScreen owner,  ActionButton button) {
		super();
		this.screen = owner;
		this.btn = button;
	}
	
	public final void onAction(ActionEvent event) {
		ItemListScreen.shareCommandAction(this.screen, this.btn);
	}
	
}
