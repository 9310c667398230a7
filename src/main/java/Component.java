/*
 * Base widget holding bounds, an optional fixed preferred size, a Style and focus flags. It paints
 * a focus fill and then the style, and turns arrow keys into focus moves on the current screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A widget of the toolkit: its bounds on the screen, preferred size, style and focus.
 */
public class Component {

    static final int FOCUS_COLOR = 0xCCE0FF;

    int x, y, width, height;
    /**
     * A negative value means the size comes from calcPreferredWidth or calcPreferredHeight, which
     * subclasses override; setting zero or more fixes the size.
     */
    private int preferredWidth = -1;
    private int preferredHeight = -1;
    private final Style style = new Style();
    private boolean focusable;
    private boolean focused;

    static Font font() {
        return Font.getDefaultFont();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getPreferredWidth() {
        return preferredWidth >= 0 ? preferredWidth : calcPreferredWidth();
    }

    public int getPreferredHeight() {
        return preferredHeight >= 0 ? preferredHeight : calcPreferredHeight();
    }

    protected int calcPreferredWidth() {
        return 0;
    }

    protected int calcPreferredHeight() {
        return 0;
    }

    public final void setPreferredWidth(int width) {
        preferredWidth = width;
    }

    public final void setPreferredHeight(int height) {
        preferredHeight = height;
    }

    public final Style getStyle() {
        return style;
    }

    public final void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public final void setFocus(boolean focused) {
        this.focused = focused;
    }

    public final boolean hasFocus() {
        return focused;
    }

    /**
     * Any repaint marks the whole screen dirty in AppRegistry; there is no per-component region.
     */
    public void repaint() {
        AppRegistry.getInstance().repaint();
    }

    final boolean contains(int px, int py) {
        // Left and top edges are inside and right and bottom edges outside, so two adjacent
        // components never both contain a point.
        return px >= x && py >= y && px < x + width && py < y + height;
    }

    /**
     * Paints the background, the focus look and the border.
     */
    public void paint(Subject subject) {
        Graphics g = subject.graphics;
        // The fill shows only when the component is both focused and focusable, and style.paint
        // draws over it.
        if (focused && focusable) {
            g.setColor(FOCUS_COLOR);
            g.fillRect(x, y, width, height);
        }
        style.paint(g, x, y, width, height);
    }

    /**
     * The arrow keys move the focus to the next or previous focusable component of the screen.
     */
    public void onKeyPressed(int keyCode) {
        // Unmapped key codes give 0 here and are ignored; UP and LEFT both step back, and DOWN and
        // RIGHT step forward.
        int action = AppRegistry.getInstance().getGameAction(keyCode);
        BaseScreen screen = AppRegistry.getInstance().getCurrentScreen();
        if (screen != null && (action == Canvas.UP || action == Canvas.LEFT)) {
            screen.moveFocus(-1);
        } else if (screen != null && (action == Canvas.DOWN || action == Canvas.RIGHT)) {
            screen.moveFocus(1);
        }
    }

    /**
     * BaseScreen passes pointer positions in content coordinates, with its scroll offset already
     * added.
     */
    public void onPointerPressed(int x, int y) {
    }

    public void onPointerDragged(int x, int y) {
    }
}
