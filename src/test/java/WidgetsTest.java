/*
 * Runs the widgets on the same empty ToolkitHost. One test builds a MenuData list of ChatEntry
 * rows and checks keys, taps and drag scrolling. Another checks ListRenderer for numbering,
 * right-to-left order, translation and command icons and state. The last two cover the native
 * TextBox editor behind LayoutManager and ItemList, and a ProgressBar alert over a screen. Each
 * screen test shows its screen and syncs before it sends input, and where the display switches to
 * another Displayable it waits for that to happen.
 */
import static org.junit.Assert.*;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class WidgetsTest {

    @BeforeClass
    public static void startEmulator() {
        Emulator.start("ToolkitHost");
    }

    /** A list that notes the keys and taps that reach it, as the app's key handlers do. */
    static class RecordingList extends MenuData {
        /**
         * Entries are added after super has handled the input, so each one records the index the
         * list chose for that key or tap.
         */
        final Vector seen = new Vector();

        public void onKeyPressed(int keyCode) {
            super.onKeyPressed(keyCode);
            // Only FIRE is recorded, so after DOWN then FIRE the log holds just "fire 1".
            if (AppRegistry.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
                seen.addElement("fire " + getCurrentIndex());
            }
        }

        public void onPointerPressed(int x, int y) {
            super.onPointerPressed(x, y);
            seen.addElement("tap " + getCurrentIndex());
        }
    }

    @Test
    public void listOfChatEntriesMovesSelectsAndScrolls() {
        RecordingList list = new RecordingList();
        list.setRenderer(new ContactItemRenderer());
        for (int i = 0; i < 20; i++) {
            list.addItem(new ChatEntry("" + i, "Entry " + i, "Text " + i, "http://localhost/" + i));
        }
        BaseScreen screen = new BaseScreen("List");
        list.setPreferredHeight(100);
        screen.addComponent(list);
        screen.show();
        Emulator.sync();

        Emulator.key(Canvas.DOWN);
        assertEquals(1, list.getCurrentIndex());
        Emulator.key(Canvas.FIRE);
        assertEquals("[fire 1]", list.seen.toString());

        int row = list.rowHeight();
        // Aims at the middle of the fourth row, index 3: for a 20-pixel row that is 70 pixels
        // below the list's top.
        int y = list.getY() + row * 3 + row / 2;
        Emulator.tap(10, y);
        assertEquals("tap 3", list.seen.lastElement());

        // Raw pointer calls make a drag two rows upward; sync then lets the scroll settle before
        // the next tap.
        Emulator.canvas.pointerPressed(10, y);
        Emulator.canvas.pointerDragged(10, y - row);
        Emulator.canvas.pointerDragged(10, y - 2 * row);
        Emulator.canvas.pointerReleased(10, y - 2 * row);
        Emulator.sync();
        // The same y now hits index 5, because the content moved up by two rows (3 + 2).
        Emulator.tap(10, y);
        assertEquals("tap 5", list.seen.lastElement());

        Vector entries = new Vector();
        entries.addElement(list.items.elementAt(0));
        entries.addElement(list.items.elementAt(1));
        // Rendering index 1 gives a ContentPane whose second child holds, as its first child, a
        // Panel with the entry's name.
        ContentPane rendered = (ContentPane) new ContactItemRenderer().getRenderedItem(list, entries, 1, false);
        assertEquals("Entry 1", ((Panel) ((ContentPane) rendered.components.elementAt(1)).components.elementAt(0)).getText());
    }

    /**
     * Paints c at the origin into an image of c's own size and counts pixels that are exactly
     * 0x888888, ignoring alpha; the test below finds such gray only in a disabled command's cell.
     */
    private static int grayPixels(Component c) {
        Image image = Image.createImage(c.getWidth(), c.getHeight());
        // Without moving c to 0,0, painting at its layout position could fall outside the small
        // image.
        c.setX(0);
        c.setY(0);
        c.paint(new Subject(image.getGraphics()));
        int[] rgb = new int[c.getWidth() * c.getHeight()];
        image.getRGB(rgb, 0, c.getWidth(), 0, 0, c.getWidth(), c.getHeight());
        int found = 0;
        for (int i = 0; i < rgb.length; i++) {
            found += (rgb[i] & 0xFFFFFF) == 0x888888 ? 1 : 0;
        }
        return found;
    }

    @Test
    public void listRendererNumbersTranslatesAndTakesCommandState() throws Exception {
        Settings settings = Settings.getInstance();
        MenuData list = new MenuData();
        ListRenderer renderer = new ListRenderer();
        // Numbers are one-based: index 0 gives "1. name".
        assertEquals("1. name", ((Panel) renderer.getRenderedItem(list, "name", 0, true)).getText());
        settings.values.put("rtlBool", "true");
        // With rtlBool set, the number goes after the text with its dot in front, so index 1 gives
        // "name .2".
        assertEquals("name .2", ((Panel) renderer.getRenderedItem(list, "name", 1, true)).getText());
        settings.values.remove("rtlBool");
        // A translations table swaps the item's text before numbering; it is cleared afterwards so
        // later checks see raw text.
        settings.translations = new Hashtable();
        settings.translations.put("name", "Nom");
        assertEquals("3. Nom", ((Panel) renderer.getRenderedItem(list, "name", 2, false)).getText());
        settings.translations = null;

        settings.values.put("rendererShowsNumbersBool", "false");
        // The setting is read when the renderer is built, so plain keeps showing no numbers after
        // the value is removed again.
        ListRenderer plain = new ListRenderer();
        settings.values.remove("rendererShowsNumbersBool");
        assertEquals("name", ((Panel) plain.getRenderedItem(list, "name", 0, false)).getText());
        int textOnly = plain.getPreferredWidth();
        final ImageLoader icon = ImageLoader.load("/res/sms.png");
        Command2 disabled = new Command2("name") {
            public ImageLoader getIcon() {
                return icon;
            }

            public boolean isEnabled() {
                return false;
            }
        };
        Panel cell = (Panel) plain.getRenderedItem(list, disabled, 0, false);
        // The icon makes the cell 18 pixels wider than the same text alone.
        assertEquals(textOnly + 18, cell.getPreferredWidth());
        cell.setBounds(0, 0, cell.getPreferredWidth(), cell.getPreferredHeight());
        assertTrue(grayPixels(cell) > 0);
        assertEquals(0, grayPixels(plain.getRenderedItem(list, new Command2("name"), 0, false)));
    }

    @Test
    public void editableFieldUsesTheNativeEditor() {
        BaseScreen screen = new BaseScreen("Edit");
        LayoutManager phone = new LayoutManager();
        // The constraint is expected to reach the native TextBox unchanged.
        phone.setConstraint(TextField.PHONENUMBER);
        ItemList note = new ItemList();
        note.setEditable(false);
        note.setText("a read only text that is long enough to wrap over several lines of this narrow screen");
        screen.addComponent(phone);
        screen.addComponent(note);
        screen.show();
        Emulator.sync();

        // FIRE on the focused phone field opens the native editor; the display change comes later,
        // so the test waits for it.
        Emulator.canvas.keyPressed(Emulator.canvas.getKeyCode(Canvas.FIRE));
        Emulator.waitFor(() -> GameHost.display.getCurrent() instanceof TextBox);
        TextBox box = (TextBox) GameHost.display.getCurrent();
        assertEquals(TextField.PHONENUMBER, box.getConstraints());
        assertEquals("", box.getString());
        box.setString("5551234");
        // OK copies the edited string into the field; the Cancel below must leave the earlier text
        // in place.
        Emulator.canvas.commandAction(GameHost.okCommand, box);
        Emulator.sync();
        assertEquals("5551234", phone.getText());
        Emulator.waitFor(() -> GameHost.display.getCurrent() == Emulator.canvas);

        Emulator.canvas.keyPressed(Emulator.canvas.getKeyCode(Canvas.FIRE));
        Emulator.waitFor(() -> GameHost.display.getCurrent() instanceof TextBox);
        box = (TextBox) GameHost.display.getCurrent();
        assertEquals("5551234", box.getString());
        box.setString("999");
        Emulator.canvas.commandAction(new Command("Cancel", Command.CANCEL, 1), box);
        Emulator.sync();
        assertEquals("5551234", phone.getText());
        Emulator.waitFor(() -> GameHost.display.getCurrent() == Emulator.canvas);

        assertTrue(note.wrap(note.getWidth()).size() > 2);
        // Height is lines times font height plus 4, for example 3 lines of 12 pixels give 40.
        assertEquals(note.wrap(note.getWidth()).size() * Component.font().getHeight() + 4, note.getHeight());
        note.requestFocus();
        // A read-only field must not open the editor on FIRE, so the canvas stays current.
        Emulator.key(Canvas.FIRE);
        assertSame(Emulator.canvas, GameHost.display.getCurrent());
    }

    @Test
    public void dialogsShowOverTheirScreenAndClose() throws Exception {
        BaseScreen screen = new BaseScreen("Under");
        screen.show();
        Emulator.sync();
        // The test expects this alert to appear over the screen and then close with no key
        // pressed, since it waits for the screen beneath to return.
        ProgressBar.showAlert("Info", " Message Sent", 1, null, null, null, 300L);
        Emulator.sync();
        assertTrue(Emulator.screen() instanceof ProgressBar);
        Emulator.waitFor(() -> Emulator.screen() == screen);
    }
}
