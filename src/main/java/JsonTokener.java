/**
 * Reads the characters of a JSON text one at a time for JsonArray.
 */
public final class JsonTokener {

    private final String source;
    private int index;

    public JsonTokener(String source) {
        this.source = source;
    }

    /**
     * Steps back one character, so the last one read is read again.
     */
    public final void back() {
        if (index > 0) {
            index--;
        }
    }

    /**
     * Returns the next character, or 0 at the end of the text.
     */
    public final char next() {
        char c = index < source.length() ? source.charAt(index) : 0;
        index++;
        return c;
    }

    /**
     * Returns the next character that is not white space, or 0 at the end of the text.
     */
    public final char nextClean() {
        char c = next();
        while (c != 0 && c <= ' ') {
            c = next();
        }
        return c;
    }

    /**
     * Reads a string up to the closing quote, with its backslash escapes.
     */
    public final String nextString(char quote) throws JsonException {
        StringBuffer sb = new StringBuffer();
        for (;;) {
            char c = next();
            if (c == 0 || c == '\n' || c == '\r') {
                throw syntaxError("Unterminated string");
            }
            if (c == quote) {
                return sb.toString();
            }
            if (c == '\\') {
                c = next();
                switch (c) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'u':
                    sb.append((char) Integer.parseInt(source.substring(index, index + 4), 16));
                    index += 4;
                    break;
                default: sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
    }

    /**
     * Reads a string, an array, or a plain word such as a number, which is kept as its text.
     */
    public final Object nextValue() throws JsonException {
        char c = nextClean();
        if (c == '"' || c == '\'') {
            return nextString(c);
        }
        if (c == '[') {
            back();
            return new JsonArray(this);
        }
        StringBuffer sb = new StringBuffer();
        while (c >= ' ' && ",:]}/\\\"[{;=#".indexOf(c) < 0) {
            sb.append(c);
            c = next();
        }
        back();
        String word = sb.toString().trim();
        if (word.length() == 0) {
            throw syntaxError("Missing value");
        }
        return word;
    }

    public final JsonException syntaxError(String message) {
        return new JsonException(message + " at character " + index);
    }
}
