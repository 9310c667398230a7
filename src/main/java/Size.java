/**
 * Mutable width and height pair with value equality. hashCode mixes both fields with 71, so width
 * 2 and height 5 give 71 * (71 * 3 + 2) + 5 = 15270.
 */
public final class Size {
    
    private int width;
    
    private int height;
    
    public Size() {
        
    }
    
    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
    
    public final void setWidth(int width) {
        this.width = width;
    }
    
    public final void setHeight(int height) {
        this.height = height;
    }
    
    public final int getWidth() {
        return width;
    }
    
    public final int getHeight() {
        return height;
    }
    
    public final String toString() {
        return "width = " + width + " height = " + height;
    }
    
    public final int hashCode() {
        int result = 3;
        result = 71 * result + width;
        result = 71 * result + height;
        return result;
    }
    
    public final boolean equals(Object object) {
        if (!(object instanceof Size)) {
            return false;
        }
        Size size = (Size) object;
        if (size.width == width && size.height == height) {
            return true;
        }
        return false;
    }
    
}
