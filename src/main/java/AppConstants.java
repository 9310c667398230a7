public abstract class AppConstants {

    protected static String userName = "";
    /**
     * userName, password and sessionCookie all start empty.
     */
    protected static String password = "";
    protected static String sessionCookie = "";


}
