/**
 * This interface should be implemented by components that offer the ability to toggle between two states (state being
 * either checked or not checked).
 * 
 */
public interface ToggleItem {
	
	/**
	 * Returns the label of this item.
	 * 
	 * @return the label
	 */
	public String getLabel();
	
	/**
	 * Sets whether the item is checked or not.
	 * 
	 * @param checked
	 *            true to make it checked, else false to make it unchecked
	 */
	public void setChecked(boolean checked);
	
	/**
	 * Returns whether the item is checked or not.
	 * 
	 * @return true if it is checked, else false
	 */
	public boolean isChecked();
	
}
