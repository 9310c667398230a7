/*
 * Exercises toolkit pieces inside a headless emulator running ToolkitHost. Screen tasks run on the
 * event thread, while loader threads and a request worker deliver data from resource files. The
 * tooltip, text input adapter, timed command and factory are checked directly. Work that must run
 * on the event thread goes through onEventThread, which dispatches it and then waits for the queue
 * to drain.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class OwnersTest {

    @BeforeClass
    public static void startEmulator() {
        Emulator.start("ToolkitHost");
    }

    static void onEventThread(Runnable task) {
        AppRegistry.getInstance().dispatch(task);
        Emulator.sync();
    }

    @Test
    public void itemListScreenTasksReloadRetitleAndShare() {
        final ItemListScreen screen = new ItemListScreen("/love.json");
        // The refresh shows the screen and titles it with the file's base name and its entry
        // count: love (3).
        onEventThread(new RefreshTask(screen));
        assertSame(screen, Emulator.screen());
        assertEquals("love (3)", screen.getTitleArea().getText());
        MenuData list = (MenuData) screen.components.elementAt(0);
        assertEquals(3, list.items.size());

        BaseScreen other = new BaseScreen("Other");
        other.show();
        // While another screen is shown, the reload neither brings the list back nor changes its
        // three items.
        onEventThread(new ListReloadTask(screen));
        assertSame(other, Emulator.screen());
        assertEquals(3, list.items.size());

        screen.show();
        Emulator.sync();
        // Three DOWNs and a FIRE open a share screen whose text starts with the entry title Good
        // Night and a line break.
        Emulator.key(Canvas.DOWN);
        Emulator.key(Canvas.DOWN);
        Emulator.key(Canvas.DOWN);
        Emulator.key(Canvas.FIRE);
        assertEquals("Share", Emulator.screen().getTitleArea().getText());
        ItemList text = (ItemList) Emulator.screen().components.elementAt(0);
        assertTrue(text.getText().startsWith("Good Night\n"));
    }

    @Test
    public void loaderThread2SetsStateThenLoadsAndReportsFailures() throws Exception {
        // Same file and same limit of 2; only the flag given to each thread differs.
        ContentLoader partial = new ContentLoader("/love.json", 2), full = new ContentLoader("/love.json", 2);
        LoaderThread2 first = new LoaderThread2(partial, false), second = new LoaderThread2(full, true);
        first.start();
        second.start();
        // Joining both threads ensures their writes to the loaders are done before they are read.
        first.join();
        second.join();
        // Without the flag the loader stops at state 1 with two entries; with it, it reaches state
        // 2 with all three.
        assertEquals(1, partial.state);
        assertEquals(2, partial.entries.size());
        assertEquals(2, full.state);
        assertEquals(3, full.entries.size());
        assertEquals(0, full.error);

        int reports = Diagnostics.reports;
        // A missing file sets error to 1 and adds a diagnostics report.
        ContentLoader missing = new ContentLoader("/missing.json", 2);
        LoaderThread2 failing = new LoaderThread2(missing, true);
        failing.start();
        failing.join();
        assertEquals(1, missing.error);
        assertTrue(Diagnostics.reports > reports);
    }

    /**
     * Collects what the worker thread delivers: the entries of each result, a null result as the
     * string null, and done.
     */
    static class Results implements RequestQueue.Listener {
        final Vector results = new Vector();

        /**
         * Synchronized because the worker calls in from its own thread.
         */
        public synchronized void onResult(RequestResult result) {
            results.addElement(result == null ? "null" : (Object) result.entries);
        }

        public synchronized void onDone() {
            results.addElement("done");
        }

        int count() throws InterruptedException {
            // The pause gives the worker time to deliver before counting.
            Thread.sleep(200);
            return results.size();
        }
    }

    @Test
    public void requestWorkerHandsResultsToTheListener() throws Exception {
        Results listener = new Results();
        RequestQueue queue = new RequestQueue(listener);
        // On an empty queue this call delivers nothing.
        queue.worker.scheduleRequest(1, -1L);
        assertEquals(0, listener.count());

        RequestQueue.add("/flirt.json");
        queue.worker.scheduleRequest(1, -1L);
        // Once a resource is queued, the same call delivers one result: the three entries of
        // /flirt.json.
        assertEquals(1, listener.count());
        assertEquals(3, ((Vector) listener.results.elementAt(0)).size());
        assertEquals(1, listener.count());
        queue.worker.scheduleRequest(1, -1L);
        // Repeating the call delivers a second result, and scheduleRequest(2, -1L) ends with done.
        assertEquals(2, listener.count());
        queue.worker.scheduleRequest(2, -1L);
        assertEquals(3, listener.count());
        assertEquals("done", listener.results.lastElement());
        queue.close();

        queue = new RequestQueue(listener);
        // A queued object that is not a path yields a null result.
        RequestQueue.add(new Integer(7));
        queue.worker.scheduleRequest(1, -1L);
        assertEquals(4, listener.count());
        assertEquals("null", listener.results.lastElement());
        queue.close();
    }

    @Test
    public void tooltipShowsAButtonTextOverItUntilHidden() throws Exception {
        BaseScreen screen = new BaseScreen("Tips");
        Tooltip tooltip = new Tooltip(screen);
        ActionButton button = new ActionButton("Send");
        button.setBounds(10, 100, 60, 20);
        TooltipController controller = tooltip.controller;
        controller.layout(button);
        Field field = TooltipController.class.getDeclaredField("panel");
        field.setAccessible(true);
        Panel panel = (Panel) field.get(controller);
        assertEquals("Send", panel.getText());
        // The label is centred over the button and shifted 2 to the left, so a 30-wide label over
        // a button at x 10, width 60 lands at 10 + 15 - 2 = 23. Its top sits four thirds of its
        // height, plus 2, above the button.
        assertEquals(10 + (60 - panel.getPreferredWidth()) / 2 - 2, panel.getX());
        assertEquals(100 - (panel.getPreferredHeight() << 2) / 3 - 2, panel.getY());

        button.setX(50);
        controller.layout(button);
        // Moving the button with setX alone leaves the label where it was.
        assertEquals(10 + (60 - panel.getPreferredWidth()) / 2 - 2, panel.getX());

        assertTrue(darkPixels(controller) > 0);
        TooltipController.hide(controller);
        // After hide, nothing dark is painted.
        assertEquals(0, darkPixels(controller));
    }

    private static int darkPixels(UpdateObserver observer) {
        // A new mutable image starts white, so only what the observer paints counts.
        Image image = Image.createImage(120, 120);
        observer.onUpdate(new Subject(image.getGraphics()), new UpdateInfo(0, 0, 120, 120));
        int[] rgb = new int[120 * 120];
        image.getRGB(rgb, 0, 120, 0, 0, 120, 120);
        int dark = 0;
        for (int i = 0; i < rgb.length; i++) {
            // A pixel counts as dark when its low byte, the blue channel, is under 0x80.
            dark += (rgb[i] & 0xFF) < 0x80 ? 1 : 0;
        }
        return dark;
    }

    @Test
    public void textInputAdapterMirrorsIntoItsTarget() {
        LayoutManager phone = new LayoutManager();
        phone.setConstraint(TextField.PHONENUMBER);
        TextInputAdapter adapter = new TextInputAdapter(phone);
        adapter.setText("5551");
        assertEquals("5551", phone.getText());
        // A caret inside the text is mirrored; 9, past the four characters, leaves it at 2.
        adapter.setCaretPosition(2);
        assertEquals(2, phone.getCaretPosition());
        adapter.setCaretPosition(9);
        assertEquals(2, phone.getCaretPosition());
        phone.setText("");
        // onShow puts back the adapter's own text and moves the caret to its end, 4.
        adapter.onShow();
        assertEquals("5551", phone.getText());
        assertEquals(4, phone.getCaretPosition());
        // A PHONENUMBER target accepts digits, + and # but not letters; an ItemList target accepts
        // anything.
        assertTrue(adapter.validate("+555#"));
        assertFalse(adapter.validate("55a"));
        assertTrue(new TextInputAdapter(new ItemList()).validate("55a"));
    }

    @Test
    public void timedCommandRestartsTimingOrFocusesTheField() {
        LayoutManager field = new LayoutManager();
        BaseScreen screen = new BaseScreen("Timed");
        screen.addComponent(new ActionButton("First"));
        screen.addComponent(field);
        screen.show();
        Emulator.sync();
        // Both flags are set first, so the restart has something to clear.
        LayoutManager.setPaused(field, true);
        LayoutManager.setStopped(field, true);
        long before = System.currentTimeMillis();
        TimedCommand restart = new TimedCommand(field, "Restart", 1);
        restart.onAction(new ActionEvent(restart));
        assertFalse(field.paused || field.stopped);
        // The restart also stamps lastUpdate with the current time.
        assertTrue(field.lastUpdate >= before);

        // The field starts without focus, so the next check shows that the command moved the focus
        // to it.
        assertFalse(field.hasFocus());
        TimedCommand focus = new TimedCommand(field, "Focus", 2);
        focus.onAction(new ActionEvent(focus));
        assertSame(field, screen.getFocused());
    }

    @Test
    public void componentFactoryMakesANewComponentEachCall() {
        assertNotSame(ComponentFactory.create(), ComponentFactory.create());
    }
}
