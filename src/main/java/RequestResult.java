import java.util.Vector;

/**
 * The entries a request read.
 */
final class RequestResult {

    final Vector entries;

    RequestResult(Vector entries) {
        this.entries = entries;
    }
}
