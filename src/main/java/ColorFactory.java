/*
 * Holds the arc sizes and colour of a rounded border and strokes that border around a rectangle.
 */
import javax.microedition.lcdui.Graphics;

/**
 * A rounded border: its arcs and colour.
 */
public final class ColorFactory {

    private final int arcWidth, arcHeight, color;

    private ColorFactory(int arcWidth, int arcHeight, int color) {
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.color = color;
    }

    public static ColorFactory createRoundBorder(int arcWidth, int arcHeight, int color) {
        return new ColorFactory(arcWidth, arcHeight, color);
    }

    final void paint(Graphics g, int x, int y, int width, int height) {
        g.setColor(color);
        // One is taken off the width and height because drawRoundRect covers one pixel more than
        // its size.
        g.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
    }
}
