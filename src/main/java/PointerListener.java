/**
 * Receives the point a drag has reached.
 */
public interface PointerListener {

    void scrollTo(int x, int y);
}
