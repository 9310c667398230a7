import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

public class DataLayerTest {

    @Test
    public void removeHtmlStripsTagsDecodesEntitiesAndDropsCdata() {
        assertEquals("a & b", StringUtils.removeHtml("a &amp; b"));
        // Here the tags become one line break between the words, while <br> in a later case
        // becomes nothing.
        assertEquals("Hi\nthere", StringUtils.removeHtml("<p>Hi</p><b>there</b>"));
        // The CDATA markers and the tags inside them go, and the entity inside is still decoded.
        assertEquals("x<y", StringUtils.removeHtml("<![CDATA[<i>x&lt;y</i>]]>"));
        assertEquals("a&", StringUtils.removeHtml("a<br>&amp;"));
        // Empty fields are kept: a,,b gives three parts, the middle one empty.
        assertEquals(3, StringUtils.split("a,,b", ",").length);
        assertEquals("", StringUtils.split("a,,b", ",")[1]);
        assertEquals("s%20a%20b", StringUtils.replaceAllOccurrences("s a b", " ", "%20"));
    }

    @Test
    public void base64PadsLeftoverBytesAndBreaksLinesAfterSixtyCharacters() {
        assertEquals("TWFu", Base64Encoder.encode("Man".getBytes()));
        assertEquals("TWE=", Base64Encoder.encode("Ma".getBytes()));
        assertEquals("TQ==", Base64Encoder.encode("M".getBytes()));
        // 46 bytes make 16 groups of 4 characters, 64 in all; a CRLF after character 60 brings the
        // length to 66.
        String encoded = Base64Encoder.encode(new byte[46]);
        assertEquals("\r\n", encoded.substring(60, 62));
        assertEquals(66, encoded.length());
    }

    @Test
    public void dateStampIsTodayAsMonthDayYear() {
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the + 1, and the year keeps only two digits.
        String expected = pad(now.get(Calendar.MONTH) + 1) + "." + pad(now.get(Calendar.DAY_OF_MONTH)) + "."
                + pad(now.get(Calendar.YEAR) % 100);
        assertEquals(expected, DateStamp.currentDateText());
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : "" + value;
    }

    @Test
    public void jsonArrayReadsNestedValuesAndSeparators() throws Exception {
        // The trailing comma before the closing bracket adds no element. The escaped quote is
        // decoded, and the number comes back as the string 2.
        JsonArray array = new JsonArray(new JsonTokener("[\"a\", [\"b\\\"c\", 2], ]"));
        assertEquals(2, array.getLength());
        assertEquals("a", array.get(0));
        assertEquals("b\"c", ((JsonArray) array.get(1)).get(0));
        assertEquals("2", ((JsonArray) array.get(1)).get(1));
        assertEquals(0, new JsonArray(new JsonTokener(" [ ] ")).getLength());
        // A leading comma does make a slot: the length is 2, with 1 at index 1 and nothing
        // readable at index 0.
        JsonArray leading = new JsonArray(new JsonTokener("[,1]"));
        assertEquals(2, leading.getLength());
        assertEquals("1", leading.get(1));
        assertJsonError("[,1]", 0);
        // Index 5 is past the end of what is a one-element array.
        assertJsonError("[1,]", 5);
    }

    @Test
    public void jsonArrayRaisesSyntaxErrors() {
        // In order: not an array, a wrong closing bracket, an unclosed string, an unclosed array.
        String[] bad = { "1", "[1}", "[\"open", "[" };
        for (int i = 0; i < bad.length; i++) {
            try {
                new JsonArray(new JsonTokener(bad[i]));
                fail(bad[i]);
            } catch (JsonException expected) {
            }
        }
    }

    private static void assertJsonError(String text, int index) throws JsonException {
        try {
            new JsonArray(new JsonTokener(text)).get(index);
            fail("JSONArray[" + index + "] of " + text);
        } catch (JsonException expected) {
            // The message must contain not found after its first character.
            assertTrue(expected.getMessage().indexOf("not found") > 0);
        }
    }

    @Test
    public void pageLoaderReadsTheEntriesOfAResourceFile() {
        PageLoader loader = new PageLoader();
        loader.load("/love.json");
        Vector pages = loader.getPages();
        // The file holds three entries, and the first has date 1.
        assertEquals(3, pages.size());
        ChatEntry first = (ChatEntry) pages.elementAt(0);
        assertEquals("1", first.getDate());
        assertEquals("Sweet Morning", first.getTitle());
        assertTrue(first.getBody().startsWith("Good morning"));
    }

    @Test
    public void resampledCopyKeepsRowsThatHaveASourceLine() {
        Vector keys = new Vector();
        Vector rows = new Vector();
        keys.addElement(new Integer(1));
        rows.addElement(new byte[] { 10, 11, 12, 13 });
        keys.addElement(new Integer(3));
        rows.addElement(new byte[] { 30, 31, 32, 33 });
        ResampledSeries source = new ResampledSeries(1, null, keys, rows, false);
        // As the expected values show, the copy keeps bytes 1 and 3 of each source row, so 10, 11,
        // 12, 13 gives 11, 13. Row 2 has no source row and is null, as is row 0 of the copy built
        // with 0x10000 and size 2 by 1.
        ResampledSeries half = new ResampledSeries(2, null, source, 0x20000, 0x20000, 2, 2);
        assertArrayEquals(new byte[] { 11, 13 }, ResampledSeries.findRow(half, 0));
        assertArrayEquals(new byte[] { 31, 33 }, ResampledSeries.findRow(half, 1));
        assertNull(ResampledSeries.findRow(half, 2));
        assertNull(ResampledSeries.findRow(new ResampledSeries(3, null, source, 0x10000, 0x10000, 2, 1), 0));
    }

    @Test
    public void frameTickerWrapsTheCounterAfterSize() {
        TimerState state = new TimerState(240, 320, 4, 5, 10);
        FrameTicker ticker = new FrameTicker(state);
        // Ten runs raise offset to 10, and the eleventh wraps it to 0.
        for (int i = 0; i < 10; i++) {
            ticker.run();
        }
        assertEquals(10, state.offset);
        ticker.run();
        assertEquals(0, state.offset);
    }

    @Test
    public void playerHandlerClosesItsPlayerOnce() throws Exception {
        String[] events = { "endOfMedia", "error", "recordError" };
        for (int i = 0; i < events.length; i++) {
            final int[] closes = new int[1];
            final PlayerListener[] listener = new PlayerListener[1];
            Player player = (Player) java.lang.reflect.Proxy.newProxyInstance(Player.class.getClassLoader(),
                    new Class[] { Player.class }, (proxy, method, args) -> {
                        if (method.getName().equals("close")) {
                            closes[0]++;
                        }
                        if (method.getName().equals("addPlayerListener")) {
                            listener[0] = (PlayerListener) args[0];
                        }
                        // Methods returning long get 0, since null cannot be returned for a
                        // primitive; every other method gets null.
                        return method.getReturnType() == long.class ? Long.valueOf(0) : null;
                    });
            new PlayerHandler(player).start();
            // STARTED must not close the player.
            listener[0].playerUpdate(player, PlayerListener.STARTED, null);
            assertEquals(0, closes[0]);
            listener[0].playerUpdate(player, events[i], null);
            // The same end event twice still closes the player only once.
            listener[0].playerUpdate(player, events[i], null);
            assertEquals(1, closes[0]);
        }
    }
}
