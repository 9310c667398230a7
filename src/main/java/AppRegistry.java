import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

/**
 * The display manager: the current screen, and the event thread that handles keys, pointer
 * events, commands and repaints one at a time.
 */
public final class AppRegistry implements Runnable {

    private static AppRegistry instance;

    private GameHost host;
    private GameScreen canvas;
    private Thread eventThread;
    private final Vector queue = new Vector();
    private BaseScreen current;
    private boolean dirty;
    private boolean pressed;
    private ItemList editing;

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            instance = new AppRegistry();
        }
        return instance;
    }

    /**
     * Starts the event thread that draws on the host's canvas.
     */
    final void init(GameHost host, GameScreen canvas) {
        this.host = host;
        this.canvas = canvas;
        eventThread = new Thread(this, "event thread");
        eventThread.start();
    }

    public final int getGameAction(int keyCode) {
        try {
            return canvas.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public final BaseScreen getCurrentScreen() {
        return current;
    }

    public final int getWidth() {
        return canvas.getWidth();
    }

    public final int getHeight() {
        return canvas.getHeight();
    }

    public final boolean isEventThread() {
        return Thread.currentThread() == eventThread;
    }

    /**
     * Whether the component holds the focus of the current screen.
     */
    public final boolean isFocused(Component c) {
        return current != null && current.getFocused() == c;
    }

    public final void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /**
     * Runs the task on the event thread, after the events before it.
     */
    public final void dispatch(Runnable task) {
        synchronized (queue) {
            queue.addElement(task);
            queue.notify();
        }
    }

    final void repaint() {
        synchronized (queue) {
            dirty = true;
            queue.notify();
        }
    }

    /**
     * Makes the screen current, with its commands on the canvas.
     */
    final void setCurrent(final BaseScreen screen) {
        if (!isEventThread()) {
            dispatch(new Runnable() {
                public void run() {
                    setCurrent(screen);
                }
            });
            return;
        }
        current = screen;
        screen.layoutScreen();
        screen.onShow();
        refreshMenu();
        repaint();
    }

    /**
     * Puts the current screen's commands on the canvas.
     */
    final void refreshMenu() {
        canvas.setMenu(current.commands);
    }

    /**
     * Hands an input event of the canvas to the current screen on the event thread.
     */
    final void post(final int type, final int x, final int y) {
        if (type == 2 && !pressed) {
            return;
        }
        dispatch(new Runnable() {
            public void run() {
                BaseScreen screen = current;
                if (screen == null) {
                    return;
                }
                if (type == 0) {
                    screen.keyPressed(x);
                } else if (type == 1) {
                    screen.pointerPressed(x, y);
                } else if (type == 2) {
                    screen.pointerDragged(x, y);
                } else {
                    repaint();
                }
            }
        });
    }

    /**
     * Opens the native editor with the field's text and constraint, and waits until OK or Cancel
     * brings the canvas back.
     */
    final void edit(ItemList field) {
        TextBox box = new TextBox("", field.getText(), Math.max(field.getText().length(), 500), field.constraint);
        if (field.inputMode != null) {
            box.setInitialInputMode(field.inputMode);
        }
        box.addCommand(GameHost.okCommand);
        box.addCommand(new Command("Cancel", Command.CANCEL, 1));
        box.setCommandListener(canvas);
        editing = field;
        host.editor = box;
        canvas.setPaused(false);
        GameHost.display.setCurrent(box);
        canvas.run();
        editing = null;
        repaint();
    }

    /**
     * Puts the text typed in the native editor into the field being edited.
     */
    public static void store(TextBox box, String text) {
        AppRegistry registry = getInstance();
        if (registry.editing != null && registry.host.editor == box) {
            registry.editing.setText(text);
        }
    }

    public final void run() {
        while (true) {
            Runnable task = null;
            synchronized (queue) {
                while (queue.isEmpty() && !dirty) {
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!queue.isEmpty()) {
                    task = (Runnable) queue.elementAt(0);
                    queue.removeElementAt(0);
                } else {
                    dirty = false;
                }
            }
            try {
                if (task != null) {
                    task.run();
                } else if (current != null) {
                    current.paintScreen(new Subject(canvas.getGraphics()));
                    canvas.flushGraphics();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
