/**
 * The MIDlet the toolkit tests run: it shows nothing until a test shows a screen.
 */
public class ToolkitHost extends GameHost {

    public void constructorMainApp() {
    }

    public void startMainApp() {
    }

    public void resumeMainApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
