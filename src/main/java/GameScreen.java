/*
 * Game canvas that turns the app's Command2 menu into platform soft-key commands. It routes its
 * key, pointer, size and visibility events to static GameHost handlers for its owning host. run
 * idles on the shared GameHost lock until setPaused(true) ends it. commandAction either returns
 * from the host's text editor or dispatches a chosen menu item through the registry.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class GameScreen extends GameCanvas implements Runnable, CommandListener {
    
    private Command[] menuCommands;
    private boolean paused;
    private final GameHost canvasOwner;
    private Graphics graphics;
    
    /**
     * Replaces any earlier menu commands with one per Command2 in data, in order, with priorities
     * 1, 2, 3 and so on. The item matching the current screen's command becomes BACK. Otherwise
     * the first item becomes OK and the rest use SCREEN type. For example, with three items where
     * the second is the current screen's command, the types are OK, BACK, SCREEN.
     */
    public final void setMenu(Vector data) {
        if (menuCommands != null) {
            for (int i = 0; i < menuCommands.length; i++) {
                removeCommand(menuCommands[i]);
            }
        }
        setCommandListener(this);
        menuCommands = new Command[data.size()];
        Command2 activeCommand = null;
        if (AppRegistry.getInstance().getCurrentScreen() != null) {
            activeCommand = AppRegistry.getInstance()
                .getCurrentScreen().getCommand();
        }
        for (int i = 0; i < menuCommands.length; i++) {
            Command2 cmd = (Command2) data.elementAt(i);
            if (cmd == activeCommand) {
                menuCommands[i] = new MenuCommand(this, cmd,
                        Command.BACK, i + 1);
            } else if (i == 0) {
                menuCommands[i] = new MenuCommand(this, cmd,
                        Command.OK, i + 1);
            } else {
                menuCommands[i] = new MenuCommand(this, cmd, i + 1);
            }
            addCommand(menuCommands[i]);
        }
    }
    
    public final void run() {
        // Waits at most 50 ms at a time on the shared lock, so a notify from setPaused wakes it at
        // once. The loop exits only after paused becomes true.
        while (!paused) {
            synchronized (GameHost.getLock()) {
                try {
                    GameHost.getLock().wait(50);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
        }
    }
    
    public final void setPaused(boolean b) {
        paused = b;
        synchronized (GameHost.getLock()) {
            GameHost.getLock().notify();
        }
    }
    
    public final void commandAction(Command command, Displayable disp) {
        // Commands from the host's editor switch back to this canvas. OK also stores the editor text
        // and marks settings dirty.
        if (disp == canvasOwner.editor) {
            GameHost.display.setCurrent(GameHost.getCanvas(canvasOwner));
            if (command == GameHost.okCommand) {
                String text = canvasOwner.editor.getString();
                canvasOwner.getSettings().setDirty(true);
                AppRegistry.store(canvasOwner.editor, text);
            }
            // Clearing the editor means later commands go to the menu branch. Pausing then ends run.
            canvasOwner.editor = null;
            GameHost.getCanvas(canvasOwner).setPaused(true);
        } else if (command instanceof MenuCommand) {
            MenuCommand menuCommand = (MenuCommand)command;
            AppRegistry.getInstance().dispatch(new ActionDispatcher(this, menuCommand.target));
        }
    }
    
    GameScreen(GameHost host) {
        super(false);
        canvasOwner = host;
    }
    
    /**
     * Caches the first Graphics from the superclass, so later calls return the same object.
     */
    public final Graphics getGraphics() {
        if (graphics == null) {
            graphics = super.getGraphics();
        }
        return graphics;
    }
    
    protected final void keyPressed(int keyCode) {
        GameHost.handleKeyPressed(canvasOwner, keyCode);
    }
    
    protected final void keyReleased(int keyCode) {
        GameHost.handleKeyReleased(canvasOwner, keyCode);
    }
    
    protected final void pointerDragged(int x, int y) {
        GameHost.handlePointerDragged(canvasOwner, x, y);
    }
    
    protected final void pointerPressed(int x, int y) {
        // The registry's pressed flag is set before the host handles the press.
        AppRegistry.getInstance().setPressed(true);
        GameHost.handlePointerPressed(canvasOwner, x, y);
    }
    
    protected final void pointerReleased(int x, int y) {
        GameHost.handlePointerReleased(canvasOwner, x, y);
    }
    
    protected final void sizeChangedMainApp(int width, int height) {
        GameHost.handleSizeChanged(canvasOwner, width, height);
    }
    
    protected final void hideNotify() {
        GameHost.handleHideNotify(canvasOwner);
    }
    
    protected final void showNotify() {
        GameHost.handleShowNotify(canvasOwner);
    }
    
    static int sizeChangedCount = 0;
    
    /**
     * sizeChangedCount is static, so it counts calls across all instances. Only the second call
     * overall is not forwarded to the host.
     */
    protected final void sizeChanged(int width, int height) {
        sizeChangedCount++;
        if (sizeChangedCount == 2) {
            return;
        }
        sizeChangedMainApp(width, height);
    }
}
