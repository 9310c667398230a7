/**
 * Reloads the owner's items, rebuilds the title from the same source and writes it to both the
 * content screen and its title area, then empties both transitions so the following show appears
 * without animation.
 */
final class RefreshTask implements Runnable {
	
	private final ItemListScreen owner;
	
	RefreshTask(ItemListScreen owner) {
		super();
		this.owner = owner;
	}
	
	public final void run() {
		ItemListScreen.loadItems(this.owner, ItemListScreen.getSource(this.owner));
		String title = ItemListScreen.buildTitle(this.owner, ItemListScreen.getSource(this.owner));
		ItemListScreen.getContentScreen(this.owner).setTitle(title);
		ItemListScreen.getContentScreen(this.owner).getTitleArea().setText(title);
		this.owner.setTransitionOut(Sizes.createEmpty());
		this.owner.setTransitionIn(Sizes.createEmpty());
		this.owner.revalidate();
		this.owner.show();
	}
	
}
