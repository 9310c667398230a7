/**
 * This interface have to be implemented by each class that wants to be able to render MenuItems.
 * 
 */
public interface ListItemRenderer {
	
	/**
	 * Returns the component used to render the given entry.
	 * 
	 * @param owner
	 *            the component the entry is registered to
	 * @param item
	 *            the new item to render
	 * @param index
	 *            the index of the new item
	 * @param activeFocus
	 *            whether the entry has the focus or not
	 * 
	 * @return the renderer which renders the new entry
	 */
	public Component getRenderedItem(MenuData owner, Object item, int index, boolean activeFocus);
	
	/**
	 * Returns the component that is rendered when the parent list got the focus.
	 * 
	 * @return the component that is shown always when the parent got the focus
	 */
	public Component getFocusComponent();
}
