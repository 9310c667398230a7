import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet side of the toolkit: it shows the GameScreen canvas, starts the event thread, and
 * takes the canvas's input to it. The app's MIDlet extends it and builds its screens in
 * startMainApp, on the event thread.
 */
public abstract class GameHost extends MIDlet implements SettingsHolder, AppLifecycle {

    static Display display;
    static final Command okCommand = new Command("OK", Command.OK, 1);
    private static final Object lock = new Object();

    /**
     * The native editor while a text field is being edited, else null.
     */
    TextBox editor;
    private GameScreen canvas;

    static Object getLock() {
        return lock;
    }

    static GameScreen getCanvas(GameHost host) {
        return host.canvas;
    }

    public final Settings getSettings() {
        return Settings.getInstance();
    }

    protected void startApp() {
        if (canvas != null) {
            resumeMainApp();
            return;
        }
        display = Display.getDisplay(this);
        canvas = new GameScreen(this);
        constructorMainApp();
        AppRegistry.getInstance().init(this, canvas);
        display.setCurrent(canvas);
        AppRegistry.getInstance().dispatch(new Runnable() {
            public void run() {
                startMainApp();
            }
        });
    }

    protected void pauseApp() {
    }

    static void handleKeyPressed(GameHost host, int keyCode) {
        AppRegistry.getInstance().post(0, keyCode, 0);
    }

    /**
     * Components act on presses; a release changes nothing.
     */
    static void handleKeyReleased(GameHost host, int keyCode) {
    }

    static void handlePointerPressed(GameHost host, int x, int y) {
        AppRegistry.getInstance().post(1, x, y);
    }

    static void handlePointerDragged(GameHost host, int x, int y) {
        AppRegistry.getInstance().post(2, x, y);
    }

    static void handlePointerReleased(GameHost host, int x, int y) {
        AppRegistry.getInstance().setPressed(false);
    }

    static void handleSizeChanged(GameHost host, int width, int height) {
        AppRegistry.getInstance().post(3, width, height);
    }

    static void handleShowNotify(GameHost host) {
        AppRegistry.getInstance().post(3, 0, 0);
    }

    /**
     * A hidden canvas is not painted; showNotify repaints it.
     */
    static void handleHideNotify(GameHost host) {
    }
}
