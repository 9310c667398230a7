/*
 * Drives ChatApp inside a headless MicroEmulator as a user would, and checks the screen titles,
 * texts, commands, opened URLs and exits that result. startApp launches the MIDlet once and wraps
 * the emulator so platform requests and exits are recorded instead of carried out. Before each
 * test, backToStart returns to the privacy policy screen and clears those records. The helpers
 * send keys, taps and commands through Emulator and wait until the event thread has shown the
 * expected screen.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

/**
 * Goes through ChatApp's screens by keys, taps and commands, as a user would.
 */
public class AppTest {

    static ChatApp app;
    /**
     * URLs passed to platformRequest, in call order.
     */
    static final Vector requests = new Vector();
    /**
     * How many times the app asked to be destroyed.
     */
    static int ends;
    /**
     * When true, platformRequest throws SecurityException, as a refused request would.
     */
    static boolean refuse;
    /**
     * Everything printed to System.out; the SMS tests search it for the sent message.
     */
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void startApp() {
        Emulator.start("ChatApp");
        app = (ChatApp) MIDletBridge.getCurrentMIDlet();
        final MicroEmulator host = MIDletBridge.getMicroEmulator();
        // Swapping in a proxy keeps the same emulator for every test: exits are counted rather
        // than carried out, and every other call goes on to the real host.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(AppTest.class.getClassLoader(),
                new Class[] { MicroEmulator.class }, (proxy, method, args) -> {
                    if (method.getName().equals("platformRequest")) {
                        if (refuse) {
                            throw new SecurityException("refused");
                        }
                        requests.addElement(args[0]);
                        // The request is recorded, not opened, and false is returned as the call's
                        // result.
                        return Boolean.FALSE;
                    }
                    if (method.getName().equals("notifyDestroyed")) {
                        ends++;
                        return null;
                    }
                    if (method.getName().equals("destroyMIDletContext")) {
                        return null;
                    }
                    return method.invoke(host, args);
                }));
        final PrintStream console = System.out;
        // Only println(String) is echoed to the console, but every print still lands in out.
        System.setOut(new PrintStream(out, true) {
            public void println(String line) {
                super.println(line);
                console.println(line);
            }
        });
    }

    @Before
    public void backToStart() {
        // Waits for the app's first screen before the first test touches it.
        Emulator.waitFor(() -> Emulator.screen() != null);
        // The records are cleared after the restart, so nothing the restart causes counts for the
        // test.
        restart();
        requests.clear();
        ends = 0;
        refuse = false;
        out.reset();
    }

    static void restart() {
        // The form is built on the event thread, and Emulator.sync then waits for it to show.
        AppRegistry.getInstance().dispatch(() -> new PrivacyPolicyForm(app));
        Emulator.sync();
    }

    static String title() {
        return Emulator.screen().getTitleArea().getText();
    }

    /** Moves the focus down to the button with this text and presses FIRE. */
    static void press(String button) {
        // Gives up after ten DOWN presses, so the button must be within that many focus steps of
        // the start.
        for (int i = 0; i < 10; i++) {
            Component focused = Emulator.screen().getFocused();
            if (focused instanceof ActionButton && ((Panel) focused).getText().equals(button)) {
                Emulator.key(Canvas.FIRE);
                return;
            }
            Emulator.key(Canvas.DOWN);
        }
        fail("no button " + button);
    }

    static MenuData openList(String button, String title) {
        Emulator.command("Accept");
        press(button);
        // The list is built after a loading screen, so the wait holds until the title matches and
        // a focused MenuData shows that the list has arrived.
        Emulator.waitFor(() -> title.equals(title()) && Emulator.screen().getFocused() instanceof MenuData);
        return (MenuData) Emulator.screen().getFocused();
    }

    /**
     * Columns per category: main menu button text, list title, resource file, and the label of the
     * detail view's send button. Texts are compared exactly, so the trailing space of the fourth
     * button text matters.
     */
    static final String[][] CATEGORIES = { { "Love Chats", "Love Chats", "/love.json", "Share to Friend" },
            { "Friends Chats", "Friends Chats", "/friends.json", "SMS to Friend" },
            { "Lets Flirt", "Flirt Chats", "/flirt.json", "SMS to Friend" },
            { "General Chats ", "General Chats", "/general.json", "Share to Friend" } };

    static ChatEntry entry(int category, int index) {
        // Reads the resource directly, which gives the entries the screens are expected to show.
        PageLoader data = new PageLoader();
        data.load(CATEGORIES[category][2]);
        return (ChatEntry) data.getPages().elementAt(index);
    }

    /** The text area a detail view shows its text in. */
    static ItemList textArea() {
        // Returns the first ItemList on the current screen, or null while none is shown.
        for (int i = 0; i < Emulator.screen().components.size(); i++) {
            if (Emulator.screen().components.elementAt(i) instanceof ItemList) {
                return (ItemList) Emulator.screen().components.elementAt(i);
            }
        }
        return null;
    }

    /** Opens the second entry of a category with FIRE, or the first with a tap. */
    static void openDetail(int category, boolean tap) {
        MenuData list = openList(CATEGORIES[category][0], CATEGORIES[category][1]);
        if (tap) {
            // Five pixels in and half a row down from the list's corner lands inside the first
            // row.
            Emulator.tap(list.getX() + 5, list.getY() + list.rowHeight() / 2);
        } else {
            // DOWN moves from the first row to the second before FIRE opens it.
            Emulator.key(Canvas.DOWN);
            Emulator.key(Canvas.FIRE);
        }
        Emulator.waitFor(() -> textArea() != null);
    }

    static void typeNumber(String number) {
        // A bare keyPressed on FIRE opens the native TextBox; the release and sync done by
        // Emulator.key are not used here.
        Emulator.canvas.keyPressed(Emulator.canvas.getKeyCode(Canvas.FIRE));
        Emulator.waitFor(() -> GameHost.display.getCurrent() instanceof TextBox);
        TextBox box = (TextBox) GameHost.display.getCurrent();
        box.setString(number);
        // Choosing OK hands the typed text back to the canvas, and sync lets the event thread
        // apply it.
        Emulator.canvas.commandAction(GameHost.okCommand, box);
        Emulator.sync();
    }

    @Test
    public void startsAtThePrivacyPolicy() {
        assertEquals("Privacy Policy", title());
        assertEquals("Read Privacy Policy", ((Panel) Emulator.screen().getFocused()).getText());
        assertEquals("Accept", Emulator.nativeCommands()[0].getLabel());
        assertEquals("Decline", Emulator.nativeCommands()[1].getLabel());
    }

    @Test
    public void acceptOpensTheMainMenuAndDeclineEnds() {
        Emulator.command("Accept");
        assertTrue(Emulator.screen() instanceof MainMenu);
        Vector buttons = Emulator.screen().focusable();
        // Four category buttons plus the store button.
        assertEquals(5, buttons.size());
        assertEquals("++More Apps++", ((Panel) buttons.elementAt(4)).getText());
        restart();
        Emulator.command("Decline");
        // Decline exits once, but the proxy stops the exit, so the privacy policy screen stays.
        assertEquals(1, ends);
        assertTrue(Emulator.screen() instanceof PrivacyPolicyForm);
    }

    @Test
    public void readPrivacyPolicyOpensItsUrlThenEnds() {
        // The focus starts on Read Privacy Policy, so FIRE presses it.
        Emulator.key(Canvas.FIRE);
        assertEquals("[http://store.ovi.com/publisher/examplepublisher]", requests.toString());
        assertEquals(1, ends);
    }

    @Test
    public void eachCategoryListsItsOwnEntries() {
        for (int i = 0; i < CATEGORIES.length; i++) {
            Emulator.command("Accept");
            MainMenu menu = (MainMenu) Emulator.screen();
            press(CATEGORIES[i][0]);
            // A loading screen stands between the menu and the list.
            assertNotNull(MainMenu.loadingScreenOf(menu));
            Emulator.waitFor(() -> Emulator.screen().getFocused() instanceof MenuData);
            assertEquals(CATEGORIES[i][1], title());
            PageLoader data = new PageLoader();
            data.load(CATEGORIES[i][2]);
            Vector items = ((MenuData) Emulator.screen().getFocused()).items;
            assertEquals(data.getPages().size(), items.size());
            // The third entry is compared to catch a list filled from another category.
            assertEquals(((ChatEntry) data.getPages().elementAt(2)).getTitle(), ((ChatEntry) items.elementAt(2)).getTitle());
            restart();
        }
    }

    @Test
    public void entriesOpenTheirDetailViews() {
        for (int i = 0; i < CATEGORIES.length; i++) {
            // Even categories open their second entry with FIRE, odd ones their first with a tap.
            boolean tap = i % 2 == 1;
            openDetail(i, tap);
            ChatEntry entry = entry(i, tap ? 0 : 1);
            // Category 0 shows body and title the other way round: for i = 0 the title bar holds
            // entry 1's body and the text area holds its title.
            boolean swapped = i == 0;
            assertEquals(swapped ? entry.getBody() : entry.getTitle(), title());
            assertEquals(swapped ? entry.getTitle() : entry.getBody(), textArea().getText());
            restart();
        }
    }

    @Test
    public void smsFormSendsTheTextToTheTypedNumber() {
        for (int i = 0; i < CATEGORIES.length; i++) {
            openDetail(i, false);
            String text = textArea().getText();
            press(CATEGORIES[i][3]);
            // The SMS form has an empty title.
            assertEquals("", title());
            typeNumber("555123" + i);
            Emulator.command("Send SMS");
            assertTrue(out.toString().indexOf("SMS to sms://555123" + i + ": " + text) >= 0);
            assertEquals("Info", title());
            // The leading space is part of the shown message.
            assertEquals(" Message Sent", textArea().getText());
            restart();
        }
    }

    @Test
    public void smsFormWithoutANumberSendsNothing() {
        openDetail(2, false);
        press("SMS to Friend");
        Emulator.command("Send SMS");
        assertEquals("Error", title());
        assertEquals("Enter phone number", textArea().getText());
        // Nothing is printed when the number is empty.
        assertEquals(-1, out.toString().indexOf("SMS to"));
    }

    @Test
    public void backAndCancelGoWhereTheirCommandsSay() {
        for (int i = 0; i < CATEGORIES.length; i++) {
            openDetail(i, false);
            press(CATEGORIES[i][3]);
            Emulator.command("Back");
            Emulator.waitFor(() -> Emulator.screen().getFocused() instanceof MenuData);
            assertEquals(CATEGORIES[i][1], title());
            final BaseScreen list = Emulator.screen();
            // Each list class has its own loading method. Calling it on the event thread puts up
            // the progress screen whose Cancel is checked next.
            AppRegistry.getInstance().dispatch(() -> {
                if (list instanceof MainMenuScreen) {
                    ((MainMenuScreen) list).showLoadingScreen();
                } else if (list instanceof SubMenu) {
                    ((SubMenu) list).showLoading();
                } else if (list instanceof HomeScreen) {
                    ((HomeScreen) list).showLoading();
                } else {
                    ((InfoScreen) list).showLoading();
                }
            });
            Emulator.sync();
            assertTrue(Emulator.screen() instanceof ProgressBar);
            Emulator.command("Cancel");
            // Cancel returns to the very same list object, not a rebuilt one.
            assertSame(list, Emulator.screen());
            Emulator.key(Canvas.FIRE);
            Emulator.waitFor(() -> textArea() != null);
            Emulator.command("Back");
            Emulator.waitFor(() -> Emulator.screen().getFocused() instanceof MenuData);
            assertEquals(CATEGORIES[i][1], title());
            Emulator.command("Back");
            assertTrue(Emulator.screen() instanceof MainMenu);
            MainMenu menu = (MainMenu) Emulator.screen();
            menu.showLoading();
            Emulator.sync();
            Emulator.command("Cancel");
            assertSame(menu, Emulator.screen());
            restart();
        }
    }

    @Test
    public void helpScreenLinksAndBack() {
        Emulator.command("Accept");
        Emulator.command("Help/About");
        assertEquals("Help/ About Us", title());
        HelpScreen help = (HelpScreen) Emulator.screen();
        Emulator.key(Canvas.FIRE);
        Emulator.key(Canvas.RIGHT);
        Emulator.key(Canvas.FIRE);
        Emulator.key(Canvas.RIGHT);
        Emulator.key(Canvas.FIRE);
        // FIRE opens the focused link and RIGHT moves to the next, so three links are requested in
        // order, each followed by an exit.
        assertEquals("[" + help.facebookLink + ", " + help.twitterLink + ", " + help.storeLink + "]", requests.toString());
        assertEquals(3, ends);
        refuse = true;
        // Now the request throws, and the app shows an error screen instead.
        Emulator.key(Canvas.FIRE);
        assertEquals("Web Error", title());
        Emulator.command("Ok");
        assertSame(help, Emulator.screen());
        Emulator.command("Back");
        assertTrue(Emulator.screen() instanceof MainMenu);
    }

    @Test
    public void moreAppsOpensTheStore() {
        Emulator.command("Accept");
        press("++More Apps++");
        assertEquals("[" + ((MainMenu) Emulator.screen()).storeUrl + "]", requests.toString());
    }

    @Test
    public void exitEndsTheAppFromMenuHelpAndLists() {
        Emulator.command("Accept");
        // After Exit the proxy keeps the app running, so the same menu's commands stay usable.
        Emulator.command("Exit");
        assertEquals(1, ends);
        Emulator.command("Help/About");
        Emulator.command("Exit");
        assertEquals(2, ends);
        for (int i = 0; i < CATEGORIES.length; i++) {
            restart();
            openList(CATEGORIES[i][0], CATEGORIES[i][1]);
            Emulator.command("Exit");
            // Two exits came before the loop, so category i brings the count to 3 + i.
            assertEquals(3 + i, ends);
        }
    }
}
