/*
 * Holds children with a parallel list of placement strings and asks its BorderLayout for preferred
 * sizes and positions. It paints children clipped to its own bounds and answers the focus and hit
 * queries BaseScreen uses.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A component that holds others and lays them out with its layout, a column by default.
 */
public class ContentPane extends Component {

    final Vector components = new Vector();
    /**
     * Entry i is the place of entry i in components; null means no place, which BorderLayout
     * treats as Center.
     */
    final Vector constraints = new Vector();
    private BorderLayout layout;

    public ContentPane() {
        this(new RowLayout(2));
    }

    public ContentPane(BorderLayout layout) {
        this.layout = layout;
    }

    public final void setLayout(BorderLayout layout) {
        this.layout = layout;
    }

    public final void addComponent(String place, Component c) {
        components.addElement(c);
        constraints.addElement(place);
        repaint();
    }

    public final void addComponent(Component c) {
        addComponent(null, c);
    }

    protected int calcPreferredWidth() {
        return layout.preferredWidth(this);
    }

    protected int calcPreferredHeight() {
        return layout.preferredHeight(this);
    }

    final void layoutChildren() {
        layout.layout(this);
    }

    public void paint(Subject subject) {
        super.paint(subject);
        Graphics g = subject.graphics;
        // The caller's clip is saved and restored, so clipping to this pane does not shrink the
        // clip of siblings painted afterwards.
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(x, y, width, height);
        for (int i = 0; i < components.size(); i++) {
            ((Component) components.elementAt(i)).paint(subject);
        }
        g.setClip(cx, cy, cw, ch);
    }

    /**
     * Adds this pane's focusable components, depth first, to the list.
     */
    final void collectFocusable(Vector found) {
        for (int i = 0; i < components.size(); i++) {
            Component c = (Component) components.elementAt(i);
            // A focusable pane counts as one stop, and its children are not searched.
            if (c.isFocusable()) {
                found.addElement(c);
            } else if (c instanceof ContentPane) {
                ((ContentPane) c).collectFocusable(found);
            }
        }
    }

    /**
     * The innermost component at the point.
     */
    final Component componentAt(int px, int py) {
        // Searching from the last child finds the one painted on top. Non-focusable panes are
        // searched in turn, and the pane itself is returned when no child contains the point.
        for (int i = components.size() - 1; i >= 0; i--) {
            Component c = (Component) components.elementAt(i);
            if (c.contains(px, py)) {
                return c instanceof ContentPane && !c.isFocusable() ? ((ContentPane) c).componentAt(px, py) : c;
            }
        }
        return this;
    }
}
