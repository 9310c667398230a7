/**
 * Lays out a pane's components one after another: 1 in a row at their preferred widths (as far as
 * the pane reaches), 2 in a column at their preferred heights.
 */
public final class RowLayout extends BorderLayout {

    private final int axis;

    public RowLayout(int axis) {
        this.axis = axis;
    }

    final void layout(ContentPane pane) {
        int position = axis == 1 ? pane.x : pane.y;
        for (int i = 0; i < pane.components.size(); i++) {
            Component c = (Component) pane.components.elementAt(i);
            if (axis == 1) {
                int width = Math.min(c.getPreferredWidth(), pane.x + pane.width - position);
                place(c, position, pane.y, width, pane.height);
                position += width;
            } else {
                place(c, pane.x, position, pane.width, c.getPreferredHeight());
                position += c.getPreferredHeight();
            }
        }
    }

    final int preferredWidth(ContentPane pane) {
        return measure(pane, true);
    }

    final int preferredHeight(ContentPane pane) {
        return measure(pane, false);
    }

    private int measure(ContentPane pane, boolean widths) {
        int total = 0;
        for (int i = 0; i < pane.components.size(); i++) {
            Component c = (Component) pane.components.elementAt(i);
            int size = widths ? c.getPreferredWidth() : c.getPreferredHeight();
            total = (axis == 1) == widths ? total + size : Math.max(total, size);
        }
        return total;
    }
}
