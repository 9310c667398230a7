public abstract class AppConstants {

    protected static String appTitle = "";
    /**
     * appTitle, appUrl and appName all start empty.
     */
    protected static String appUrl = "";
    protected static String appName = "";


}
