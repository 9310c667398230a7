/**
 * Callback that receives results, e.g. from a server.
 * 
 */
public interface ResultCallback {
	
	/**
	 * Called with a result.
	 * 
	 * @param key
	 *            the key that identifies the function
	 * @param payload
	 *            the informations taken from the server
	 */
	public void onResult(String key, PayloadWriter payload);
	
}
