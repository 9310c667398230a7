public abstract class AppConstants {

    protected static String appTitle;
    /**
     * appTitle starts as null, while appUrl and appName start empty.
     */
    protected static String appUrl = "";
    protected static String appName = "";


}
