/**
 * This interface should be the listener to every action event, e.g. pressing a button.
 * 
 */
public interface ActionListener {
	
	/**
	 * Called when an action event occurred.
	 * 
	 * @param event
	 *            contains all necessary infos about the event
	 */
	public void onAction(ActionEvent event);
	
}
