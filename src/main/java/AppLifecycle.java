/**
 * Interface specially created for J2ME Application to define methods that the
 * main app needs to implement
 * 
 */
public interface AppLifecycle {

	/**
	 * Called to handle construction of the app.
	 */
	public abstract void constructorMainApp();

	/**
	 * Called to handle a start call in the app.
	 * 
	 */
	public abstract void startMainApp();

	/**
	 * Called to handle a resume call in the app.
	 */
	public abstract void resumeMainApp();
}
