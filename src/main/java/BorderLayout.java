/*
 * Places children by their constraint strings. North and South take the full width at their
 * preferred heights, West and East take the height left between them at their preferred widths,
 * and Center fills the rest. The preferred size sums the same parts, and child panes are laid out
 * in turn.
 */
import java.util.Vector;

/**
 * Lays out a pane's components at its North, South, West and East edges at their preferred sizes,
 * and gives the Center what is left. A component added without a place goes in the Center.
 */
public class BorderLayout {

    private static Component at(ContentPane pane, String place) {
        Vector places = pane.constraints;
        // Scanning from the end means the latest component added at a place wins.
        for (int i = places.size() - 1; i >= 0; i--) {
            String p = (String) places.elementAt(i);
            if (place.equals(p) || (p == null && place.equals("Center"))) {
                return (Component) pane.components.elementAt(i);
            }
        }
        return null;
    }

    static void place(Component c, int x, int y, int width, int height) {
        c.setBounds(x, y, width, height);
        if (c instanceof ContentPane) {
            ((ContentPane) c).layoutChildren();
        }
    }

    void layout(ContentPane pane) {
        // Bounds start from the pane's own x and y, so children share the pane's coordinate space.
        int top = pane.y, bottom = pane.y + pane.height, left = pane.x, right = pane.x + pane.width;
        Component c = at(pane, "North");
        if (c != null) {
            place(c, left, top, pane.width, c.getPreferredHeight());
            top += c.getPreferredHeight();
        }
        c = at(pane, "South");
        if (c != null) {
            bottom -= c.getPreferredHeight();
            place(c, left, bottom, pane.width, c.getPreferredHeight());
        }
        c = at(pane, "West");
        if (c != null) {
            // For a 240 by 300 pane at 0,0 with North 20 high and South 30 high, West, East and
            // Center get a height of 250 from y 20.
            place(c, left, top, c.getPreferredWidth(), bottom - top);
            left += c.getPreferredWidth();
        }
        c = at(pane, "East");
        if (c != null) {
            right -= c.getPreferredWidth();
            place(c, right, top, c.getPreferredWidth(), bottom - top);
        }
        c = at(pane, "Center");
        if (c != null) {
            place(c, left, top, right - left, bottom - top);
        }
    }

    int preferredWidth(ContentPane pane) {
        return Math.max(Math.max(width(pane, "North"), width(pane, "South")),
                width(pane, "West") + width(pane, "Center") + width(pane, "East"));
    }

    int preferredHeight(ContentPane pane) {
        // Height is North plus South plus the tallest of the middle row.
        return height(pane, "North") + height(pane, "South")
                + Math.max(height(pane, "Center"), Math.max(height(pane, "West"), height(pane, "East")));
    }

    private static int width(ContentPane pane, String place) {
        Component c = at(pane, place);
        return c == null ? 0 : c.getPreferredWidth();
    }

    private static int height(ContentPane pane, String place) {
        Component c = at(pane, place);
        return c == null ? 0 : c.getPreferredHeight();
    }
}
