/**
 * The rectangle a paint covers.
 */
public final class UpdateInfo {

    final int x, y, width, height;

    public UpdateInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
