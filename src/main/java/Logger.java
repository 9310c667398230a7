import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps the stream of a response so that its readers take it one byte at a time, and writes the
 * app's log lines to standard output.
 */
public final class Logger {

    private final InputStream in;

    public Logger(InputStream in) {
        this.in = in;
    }

    public final int read() throws IOException {
        return in.read();
    }

    public static void log(String message) {
        System.out.println(message);
    }

    public static void error(String message) {
        System.err.println(message);
    }
}
