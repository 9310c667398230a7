/*
 * Holds a component's look and paints it behind the component. paint fills the rectangle with
 * bgColor only while transparency is above zero, then lets the border, if one is set, paint over
 * that same rectangle. The other members only store or read values, so a change shows at the next
 * paint.
 */
import javax.microedition.lcdui.Graphics;

/**
 * How a component looks: background colour and transparency (0 paints no background), border,
 * alignment (0 centres) and padding.
 */
public final class Style {

    /**
     * White by default, but it is painted only once setBgTransparency has given a positive value.
     */
    private int bgColor = 0xFFFFFF;
    private int transparency;
    private ColorFactory border;
    private int alignment = 1;
    private int padding = 2;

    public final void setBgColor(int color) {
        bgColor = color;
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final void setBorder(ColorFactory border) {
        this.border = border;
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    final boolean isCentered() {
        return alignment == 0;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    final int getPadding() {
        return padding;
    }

    public final void setBgTransparency(int transparency) {
        this.transparency = transparency;
    }

    final void paint(Graphics g, int x, int y, int width, int height) {
        if (transparency > 0) {
            g.setColor(bgColor);
            g.fillRect(x, y, width, height);
        }
        if (border != null) {
            border.paint(g, x, y, width, height);
        }
    }
}
