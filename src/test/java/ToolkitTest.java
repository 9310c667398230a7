/*
 * Runs the toolkit inside an emulator that is started once for the whole class with the empty
 * ToolkitHost MIDlet. Each test builds a BaseScreen, shows it and calls Emulator.sync. It then
 * drives keys, taps or native commands and checks layout, focus, painting and listener calls.
 * Probe and Recorder are the shared instruments: Probe counts paint calls at a fixed preferred
 * size, and Recorder keeps every ActionEvent and whether each one arrived on the event thread.
 */
import static org.junit.Assert.*;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.Test;

public class ToolkitTest {

    @BeforeClass
    public static void startEmulator() {
        Emulator.start("ToolkitHost");
    }

    /** A component that notes where it was painted. */
    static class Probe extends Component {
        int paints;

        Probe(int width, int height) {
            setPreferredWidth(width);
            setPreferredHeight(height);
        }

        public void paint(Subject subject) {
            paints++;
        }
    }

    static class Recorder implements ActionListener {
        final Vector events = new Vector();
        /**
         * Starts true and is ANDed with the check on every call, so it stays true only if all
         * events came on the event thread; with no events at all it also stays true.
         */
        boolean onEventThread = true;

        public void onAction(ActionEvent event) {
            events.addElement(event);
            onEventThread &= AppRegistry.getInstance().isEventThread();
        }
    }

    @Test
    public void shownScreenLaysOutPaintsAndShowsItsCommands() {
        BaseScreen screen = new BaseScreen("Layout");
        screen.setLayout(new BorderLayout());
        // The sizes are chosen so each edge can be traced: north takes 30 rows, south takes 20,
        // and the centre row holds a 40-wide and a 50-wide probe side by side.
        Probe north = new Probe(10, 30), south = new Probe(10, 20), left = new Probe(40, 10), right = new Probe(50, 10);
        ContentPane row = new ContentPane(new RowLayout(1));
        row.addComponent(left);
        row.addComponent(right);
        screen.addComponent("North", north);
        screen.addComponent("South", south);
        screen.addComponent("Center", row);
        screen.addCommand(new Command2("Exit"));
        screen.addCommand(new Command2("Help"));
        screen.show();
        Emulator.sync();

        // top is the bottom edge of the title area, where the North component must begin.
        int top = screen.getTitleArea().getY() + screen.getTitleArea().getHeight();
        assertEquals("Layout", screen.getTitleArea().getText());
        assertTrue(top > 0);
        assertEquals(top, north.getY());
        assertEquals(screen.getWidth(), north.getWidth());
        assertEquals(30, north.getHeight());
        assertEquals(screen.getHeight() - 20, south.getY());
        assertEquals(top + 30, left.getY());
        assertEquals(40, right.getX());
        assertEquals(50, right.getWidth());
        // The centre gets what North and South leave: screen height minus top minus 30 minus 20,
        // so a 320-high screen with top 20 gives 250.
        assertEquals(screen.getHeight() - top - 50, left.getHeight());
        // Painting happens later on the emulator's side, so the test polls for it instead of
        // asserting at once.
        Emulator.waitFor(() -> north.paints > 0 && right.paints > 0);

        Command[] commands = Emulator.nativeCommands();
        assertEquals(2, commands.length);
        assertEquals("Exit", commands[0].getLabel());
        // The test expects the first command added, Exit, to reach the native menu with type OK,
        // while Help is checked only by its label.
        assertEquals(Command.OK, commands[0].getCommandType());
        assertEquals("Help", commands[1].getLabel());
    }

    @Test
    public void chosenCommandRunsThenTheScreenListeners() {
        final Vector order = new Vector();
        Command2 save = new Command2("Save") {
            public void performAction(ActionEvent event) {
                order.addElement(AppRegistry.getInstance().isEventThread() ? "command" : "wrong thread");
            }
        };
        Recorder listener = new Recorder() {
            public void onAction(ActionEvent event) {
                super.onAction(event);
                order.addElement("listener");
            }
        };
        BaseScreen screen = new BaseScreen("Commands");
        screen.addCommand(save);
        screen.addCommandListener(listener);
        screen.show();
        Emulator.sync();
        Emulator.command("Save");

        // The command's own performAction must run on the event thread before any listener added
        // to the screen.
        assertEquals("[command, listener]", order.toString());
        assertTrue(listener.onEventThread);
        ActionEvent event = (ActionEvent) listener.events.elementAt(0);
        // The listener's event has the chosen command as both its source and its command.
        assertSame(save, event.getSource());
        assertSame(save, event.getCommand());
    }

    @Test
    public void arrowsMoveTheFocusAndFireOrTapPressesAButtonOnce() {
        BaseScreen screen = new BaseScreen("Buttons");
        ActionButton first = new ActionButton("First"), second = new ActionButton("Second"),
                third = new ActionButton("Third");
        Recorder secondPresses = new Recorder(), thirdPresses = new Recorder();
        second.addActionListener(secondPresses);
        third.addActionListener(thirdPresses);
        screen.addComponent(first);
        // This Panel cannot take focus, so a single DOWN goes from first straight to second.
        screen.addComponent(new Panel("not focusable"));
        screen.addComponent(second);
        screen.addComponent(third);
        screen.show();
        Emulator.sync();
        assertTrue(first.hasFocus());

        Emulator.key(Canvas.DOWN);
        assertTrue(second.hasFocus());
        assertFalse(first.hasFocus());
        Emulator.key(Canvas.FIRE);
        assertEquals(1, secondPresses.events.size());
        assertSame(second, ((ActionEvent) secondPresses.events.elementAt(0)).getSource());

        // The tap lands 2 pixels inside third's corner; it must move focus there and press third
        // once without pressing second again.
        Emulator.tap(third.getX() + 2, third.getY() + 2);
        assertTrue(third.hasFocus());
        assertEquals(1, thirdPresses.events.size());
        assertEquals(1, secondPresses.events.size());
        assertTrue(secondPresses.onEventThread && thirdPresses.onEventThread);
    }

    @Test
    public void eventDispatchTaskFiresOnTheEventThreadOnly() {
        TaskOwner owner = new TaskOwner();
        Recorder recorder = new Recorder();
        owner.addListener(recorder);
        ActionEvent event = new ActionEvent("source");
        // fire hands the event on for delivery, and sync waits until the event thread has passed
        // it to the recorder.
        owner.fire(event, new ActionListener[1]);
        Emulator.sync();
        assertSame(event, recorder.events.elementAt(0));
        assertTrue(recorder.onEventThread);
        try {
            // Running the task directly on the test thread must throw, and the count staying at 1
            // shows it delivered nothing.
            new EventDispatchTask(owner).run();
            fail("ran outside the event thread");
        } catch (IllegalStateException expected) {
        }
        assertEquals(1, recorder.events.size());
    }

    @Test
    public void imageLoaderLoadsAndScalesResourceImages() throws IOException {
        // arrow.png is 16 pixels wide; scaled must give exactly the requested 20 by 10, and a
        // missing resource must throw IOException rather than return null.
        ImageLoader image = ImageLoader.load("/res/arrow.png");
        assertEquals(16, image.getWidth());
        ImageLoader scaled = image.scaled(20, 10);
        assertEquals(20, scaled.getWidth());
        assertEquals(10, scaled.getHeight());
        try {
            ImageLoader.load("/res/none.png");
            fail("loaded a missing image");
        } catch (IOException expected) {
        }
    }
}
