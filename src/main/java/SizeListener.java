/**
 * Notified with the new available width and height after a size change.
 */
public interface SizeListener {
    
    void onSizeChanged(int availableWidth, int availableHeight);
}
