/*
 * Starts a MIDlet in MicroEmulator's headless mode and gives tests a canvas to drive. Inputs go
 * straight to the GameScreen's key, pointer and command handlers. Each input is followed by sync,
 * which waits on AppRegistry's dispatch queue so the effects can be seen before the test reads the
 * current screen.
 */
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;

/**
 * Runs a MIDlet in MicroEmulator without a window, and works its canvas as a user would.
 */
final class Emulator {

    static GameScreen canvas;

    static void start(String midlet) {
        // With the system class loader, the MIDlet's classes are the test's own, so statics such
        // as GameHost.display are shared.
        org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", midlet });
        waitFor(() -> GameHost.display.getCurrent() instanceof GameScreen);
        canvas = (GameScreen) GameHost.display.getCurrent();
    }

    /**
     * Waits until the event thread has handled everything before this call.
     */
    static void sync() {
        // There are three rounds, so work queued while an earlier round runs is also done before
        // sync returns.
        for (int i = 0; i < 3; i++) {
            final CountDownLatch done = new CountDownLatch(1);
            AppRegistry.getInstance().dispatch(done::countDown);
            try {
                // After ten seconds the wait ends without raising an error.
                done.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The title of the shown screen, if there is one, tells where the wait got stuck.
                throw new AssertionError("timed out at " + (screen() == null ? null : screen().getTitleArea().getText()));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static BaseScreen screen() {
        return AppRegistry.getInstance().getCurrentScreen();
    }

    static void key(int gameAction) {
        canvas.keyPressed(canvas.getKeyCode(gameAction));
        canvas.keyReleased(canvas.getKeyCode(gameAction));
        sync();
    }

    static void tap(int x, int y) {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
        sync();
    }

    static Command[] nativeCommands() {
        try {
            Field field = GameScreen.class.getDeclaredField("menuCommands");
            field.setAccessible(true);
            // menuCommands is private, so reflection reads it.
            return (Command[]) field.get(canvas);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Chooses the canvas's native command with this label, once the event thread has put the shown
     * screen's commands on the canvas.
     */
    static void command(String label) {
        // Syncing first lets a newly shown screen put its commands on the canvas. The first
        // command with exactly this label is chosen.
        sync();
        Command[] commands = nativeCommands();
        for (int i = 0; i < commands.length; i++) {
            if (commands[i].getLabel().equals(label)) {
                canvas.commandAction(commands[i], canvas);
                sync();
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }
}
