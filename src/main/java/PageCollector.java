/*
 * Reads the stream to its end, decodes it as UTF-8 and parses it as a JSON array whose elements
 * are arrays of four strings. Each of those arrays becomes a ChatEntry. The result replaces the
 * entries only once the whole list has parsed.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads a JSON array of entries, each an array of id, title, text and link, into ChatEntry objects.
 */
public final class PageCollector implements PayloadWriter {

    private Vector entries = new Vector();

    public final void write(Logger logger) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = logger.read()) != -1) {
            bytes.write(b);
        }
        // Filled apart from the entries, so a parse error leaves the earlier entries in place.
        Vector parsed = new Vector();
        try {
            JsonArray list = new JsonArray(new JsonTokener(new String(bytes.toByteArray(), "UTF-8")));
            for (int i = 0; i < list.getLength(); i++) {
                JsonArray fields = (JsonArray) list.get(i);
                parsed.addElement(new ChatEntry((String) fields.get(0), (String) fields.get(1),
                        (String) fields.get(2), (String) fields.get(3)));
            }
        } catch (JsonException e) {
            // Turned into an IOException that keeps the parser's message.
            throw new IOException(e.getMessage());
        }
        entries = parsed;
    }

    public final Vector collect() {
        return entries;
    }
}
