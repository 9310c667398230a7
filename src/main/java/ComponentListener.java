/**
 * Listener for visibility changes of components. Showing a component causes an "onComponentShown()" event, hiding it
 * causes an "onComponentHidden()" event.
 * 
 */
public interface ComponentListener {
	
	/**
	 * Occurs if the component gets visible.
	 * 
	 * @param root
	 *            the component that was made visible
	 */
	public void onComponentShown(Component root);
	
	/**
	 * Occurs if the component is hidden.
	 * 
	 * @param root
	 *            the component that was hidden
	 */
	public void onComponentHidden(Component root);
	
}
