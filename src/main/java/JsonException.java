/**
 * Thrown when a JSON text cannot be read.
 */
public final class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }
}
