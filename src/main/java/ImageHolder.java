/*
 * Plain pair of an Image and an integer index, both public and mutable.
 */
import javax.microedition.lcdui.Image;

final class ImageHolder {
    
    public Image image;
    
    public int index;
    
    public ImageHolder(Image image, int index) {
        this.image = image;
        this.index = index;
    }
    
}
