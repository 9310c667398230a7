import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image of the app's resources.
 */
public final class ImageLoader {

    final Image image;

    private ImageLoader(Image image) {
        this.image = image;
    }

    /**
     * Loads the resource image at the path; IOException where there is none.
     */
    public static ImageLoader load(String path) throws IOException {
        return new ImageLoader(Image.createImage(path));
    }

    /**
     * A copy scaled to the width and height, nearest pixel.
     */
    public final ImageLoader scaled(int width, int height) {
        int sourceWidth = image.getWidth(), sourceHeight = image.getHeight();
        int[] source = new int[sourceWidth * sourceHeight];
        image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] scaled = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                scaled[row * width + col] = source[(row * sourceHeight / height) * sourceWidth + col * sourceWidth / width];
            }
        }
        return new ImageLoader(Image.createRGBImage(scaled, width, height, true));
    }

    public final int getWidth() {
        return image.getWidth();
    }

    public final int getHeight() {
        return image.getHeight();
    }
}
