import java.util.Vector;

/**
 * The MIDlet. It reads the four chat lists from the data files and starts at the privacy policy.
 */
public final class ChatApp extends GameHost {

    Vector mainMenuEntries;
    Vector subMenuEntries;
    Vector homeEntries;
    Vector feedItems;

    private static Vector read(String path) {
        PageLoader loader = new PageLoader();
        loader.load(path);
        return loader.getPages();
    }

    public void constructorMainApp() {
        mainMenuEntries = read("/love.json");
        subMenuEntries = read("/general.json");
        homeEntries = read("/flirt.json");
        feedItems = read("/friends.json");
    }

    public void startMainApp() {
        new PrivacyPolicyForm(this);
    }

    public void resumeMainApp() {
    }

    /**
     * Ends the app.
     */
    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
