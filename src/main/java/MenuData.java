/*
 * Keeps a vector of items and paints each one as a row, using the component its renderer returns
 * for that item. Every row is given the height of the first item's row. A selected index and a
 * pixel scroll offset are shared by the key, tap and paint code; moving the selection scrolls it
 * into view. Drag points go to the listeners held in pointerListeners, and size changes go to the
 * size listeners; a forwarder built on the list is registered with both.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A list: its items painted one row each by its renderer, with a selection that the arrow keys
 * and taps move. Drags scroll it.
 */
public class MenuData extends Component implements SizeListener {

    /**
     * Package-visible: ItemListScreen empties it directly, without going through this class.
     */
    final Vector items = new Vector();
    private ListItemRenderer renderer = new ListRenderer();
    /**
     * Stays 0 on an empty list; the key handler keeps it between 0 and the last index.
     */
    private int selected;
    private int scrollY;
    /**
     * The pointer y last seen; moveTo scrolls by the change from it.
     */
    private int lastY;
    private final TaskOwner pointerListeners = new TaskOwner();
    private final TaskOwner sizeListeners = new TaskOwner();

    public MenuData() {
        setFocusable(true);
        DisplayEventForwarder forwarder = new DisplayEventForwarder(this);
        pointerListeners.addListener(forwarder);
        sizeListeners.addListener(forwarder);
    }

    public final void addItem(Object item) {
        items.addElement(item);
        repaint();
    }

    public final int getCurrentIndex() {
        return selected;
    }

    public final void setRenderer(ListItemRenderer renderer) {
        this.renderer = renderer;
    }

    public final void addSizeListener(SizeListener listener) {
        sizeListeners.addListener(listener);
    }

    final int rowHeight() {
        // All rows are taken to be as tall as the first item's rendered row; with no items this is
        // 0.
        return items.isEmpty() ? 0 : renderer.getRenderedItem(this, items.elementAt(0), 0, false).getPreferredHeight();
    }

    protected int calcPreferredHeight() {
        return items.size() * rowHeight();
    }

    public void setBounds(int x, int y, int width, int height) {
        // Compared before super.setBounds replaces the old width and height.
        boolean resized = width != this.width || height != this.height;
        super.setBounds(x, y, width, height);
        if (resized) {
            // Fired only when the size really changes, not on a move alone.
            sizeListeners.fire(new int[] { width, height }, new SizeListener[sizeListeners.size()]);
        }
    }

    /**
     * Scrolls so that the selected row shows.
     */
    public final void onSizeChanged(int width, int height) {
        int row = rowHeight();
        // Example: rows of 20, selected 5, scrollY 30, height 60. Row 5 spans 100 to 120, which
        // ends past 30 + 60, so scrollY becomes 120 - 60 = 60.
        if (selected * row < scrollY) {
            scrollY = selected * row;
        } else if ((selected + 1) * row > scrollY + height) {
            scrollY = (selected + 1) * row - height;
        }
    }

    /**
     * Scrolls by the distance the pointer moved since its last point.
     */
    public final void moveTo(int x, int y) {
        // The furthest scroll shows the last row at the bottom: 10 rows of 20 in a 60-high list
        // allow 140. A drag from y 100 to 80 adds 20.
        int most = Math.max(0, items.size() * rowHeight() - height);
        scrollY = Math.max(0, Math.min(most, scrollY + lastY - y));
        lastY = y;
        repaint();
    }

    public void onKeyPressed(int keyCode) {
        int action = AppRegistry.getInstance().getGameAction(keyCode);
        // && binds tighter than ||, so a move happens only when it stays inside the list; anything
        // else goes to the default handling.
        if (action == Canvas.UP && selected > 0 || action == Canvas.DOWN && selected < items.size() - 1) {
            selected += action == Canvas.UP ? -1 : 1;
            // Reuses the scroll-into-view rule with the current size.
            onSizeChanged(width, height);
            repaint();
        } else {
            super.onKeyPressed(keyCode);
        }
    }

    /**
     * Selects the row under the pointer.
     */
    public void onPointerPressed(int x, int y) {
        lastY = y;
        int row = rowHeight();
        // The row index comes from the pointer's offset in the list plus the scroll. Taps below
        // the last row are ignored, and row > 0 avoids dividing by zero on an empty list.
        if (row > 0 && (y - this.y + scrollY) / row < items.size()) {
            selected = (y - this.y + scrollY) / row;
            repaint();
        }
    }

    public void onPointerDragged(int x, int y) {
        pointerListeners.fire(new int[] { x, y }, new PointerListener[pointerListeners.size()]);
    }

    /**
     * The selected row shows the focus; the list paints no focus look of its own.
     */
    public void paint(Subject subject) {
        Graphics g = subject.graphics;
        getStyle().paint(g, x, y, width, height);
        // The clip is saved here and restored at the end, because clipRect can only shrink it.
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(x, y, width, height);
        int row = rowHeight();
        for (int i = 0; i < items.size(); i++) {
            int top = y + i * row - scrollY;
            // Skips rows lying wholly above or below the visible area.
            if (top + row < y || top > y + height) {
                continue;
            }
            if (i == selected && hasFocus()) {
                // The focus component is painted first, so the row's cell is drawn over it.
                BorderLayout.place(renderer.getFocusComponent(), x, top, width, row);
                renderer.getFocusComponent().paint(subject);
            }
            Component cell = renderer.getRenderedItem(this, items.elementAt(i), i, i == selected);
            BorderLayout.place(cell, x, top, width, row);
            cell.paint(subject);
        }
        g.setClip(cx, cy, cw, ch);
    }
}
