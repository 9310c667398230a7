/**
 * Reloads the owner's items from its current source, then revalidates the owner to lay them out.
 */
final class ListReloadTask implements Runnable {
	
	private final ItemListScreen owner;
	
	ListReloadTask(ItemListScreen owner) {
		super();
		this.owner = owner;
	}
	
	public final void run() {
		ItemListScreen.loadItems(this.owner, ItemListScreen.getSource(this.owner));
		this.owner.revalidate();
	}
	
}
