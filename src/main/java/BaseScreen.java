/*
 * Lays out its components under a fixed title Panel and scrolls them by scrollY. AppRegistry
 * drives it on the event thread: setCurrent calls layoutScreen and onShow, and it also calls
 * paintScreen and the key and pointer methods. The focus order is the depth-first list from
 * collectFocusable, and setFocused scrolls so that the newly focused component shows. Commands sit
 * in a vector that AppRegistry.refreshMenu puts on the canvas.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A screen: a title over a pane of components, with commands shown as the canvas's native
 * commands. One screen at a time is current; the arrow keys move the focus among its components.
 */
public class BaseScreen extends ContentPane {

    private final Panel titleArea = new Panel("");
    final Vector commands = new Vector();
    private final TaskOwner commandListeners = new TaskOwner();
    private boolean scrollable = true;
    private boolean scrollVisible = true;
    private Sizes transitionIn, transitionOut;
    private Component focused;
    private int scrollY;
    Command2 command;
    UpdateObserver glassPane;

    public BaseScreen() {
        this("");
    }

    public BaseScreen(String title) {
        titleArea.getStyle().setAlignment(0);
        titleArea.getStyle().setBgColor(0xD8E4F0);
        titleArea.getStyle().setBgTransparency(255);
        setTitle(title);
    }

    public final void setTitle(String title) {
        titleArea.setText(title);
    }

    public final Panel getTitleArea() {
        return titleArea;
    }

    public final void show() {
        AppRegistry.getInstance().setCurrent(this);
    }

    public void addCommand(Command2 command) {
        commands.addElement(command);
        // Only the current screen's commands are on the canvas; any other screen's commands get
        // there when setCurrent calls refreshMenu.
        if (AppRegistry.getInstance().getCurrentScreen() == this) {
            AppRegistry.getInstance().refreshMenu();
        }
    }

    /**
     * The command the canvas shows as its Back command, where the screen has one.
     */
    public final Command2 getCommand() {
        return command;
    }

    public final void addCommandListener(ActionListener listener) {
        commandListeners.addListener(listener);
    }

    /**
     * Runs the chosen command, then the screen's command listeners.
     */
    public final void dispatchCommand(Command2 chosen, ActionEvent event) {
        chosen.onAction(event);
        commandListeners.fire(event, new ActionListener[commandListeners.size()]);
    }

    public final int getWidth() {
        return AppRegistry.getInstance().getWidth();
    }

    public final int getHeight() {
        return AppRegistry.getInstance().getHeight();
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public final void setScrollVisible(boolean scrollVisible) {
        this.scrollVisible = scrollVisible;
    }

    public final void setTransitionIn(Sizes transition) {
        transitionIn = transition;
    }

    public final void setTransitionOut(Sizes transition) {
        transitionOut = transition;
    }

    final Component getFocused() {
        return focused;
    }

    final void setFocused(Component c) {
        if (focused != null) {
            focused.setFocus(false);
        }
        focused = c;
        if (c != null) {
            c.setFocus(true);
            // Component y values are in content coordinates, which start below the title. Take a
            // title 20 high and a screen 200 high, so 180 is visible. A component at y 250, height
            // 30, with scrollY 0 ends at 280 > 200, so scrollY becomes 80 and the component ends
            // at the screen bottom. One at y 40 with scrollY 80 would sit above the title line, so
            // scrollY becomes 20.
            int top = titleArea.getPreferredHeight();
            int visible = getHeight() - top;
            if (c.y - scrollY < top) {
                scrollY = Math.max(0, c.y - top);
            } else if (c.height <= visible && c.y + c.height - scrollY > top + visible) {
                scrollY = c.y + c.height - top - visible;
            }
        }
        repaint();
    }

    final Vector focusable() {
        Vector found = new Vector();
        collectFocusable(found);
        return found;
    }

    /**
     * Moves the focus to the next (1) or previous (-1) focusable component.
     */
    final void moveFocus(int direction) {
        Vector found = focusable();
        // When the focus is not in the list, indexOf gives -1, so 1 focuses the first item and -1
        // does nothing; at either end the focus stays where it is, with no wrap.
        int next = found.indexOf(focused) + direction;
        if (next >= 0 && next < found.size()) {
            setFocused((Component) found.elementAt(next));
        }
    }

    /**
     * Focuses the first focusable component when the screen is shown, and tells text fields.
     */
    void onShow() {
        Vector found = focusable();
        // A focus that is still in the list is kept, so showing the screen again does not reset
        // it.
        if (!found.contains(focused)) {
            setFocused(found.isEmpty() ? null : (Component) found.elementAt(0));
        }
        for (int i = 0; i < found.size(); i++) {
            if (found.elementAt(i) instanceof LayoutManager) {
                ((LayoutManager) found.elementAt(i)).onShow();
            }
        }
    }

    void layoutScreen() {
        int top = titleArea.getPreferredHeight();
        titleArea.setBounds(0, 0, getWidth(), top);
        int available = getHeight() - top;
        int contentHeight = scrollable ? Math.max(available, getPreferredHeight()) : available;
        setBounds(0, top, getWidth(), contentHeight);
        // Clamps scrollY to the largest offset that still fills the view; for example, content 300
        // high with 180 available allows 120. A non-scrollable screen gets 0.
        scrollY = Math.min(scrollY, contentHeight - available);
        layoutChildren();
    }

    void paintScreen(Subject subject) {
        layoutScreen();
        Graphics g = subject.graphics;
        g.setClip(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        int top = titleArea.height;
        g.setClip(0, top, getWidth(), getHeight() - top);
        // Content is clipped below the title and shifted up by scrollY, and the glass pane gets
        // the visible area in content coordinates.
        g.translate(0, -scrollY);
        paint(subject);
        if (glassPane != null) {
            glassPane.onUpdate(subject, new UpdateInfo(0, scrollY, getWidth(), getHeight() - top));
        }
        // The shift is undone first, so the title is painted fixed at the top.
        g.translate(0, scrollY);
        g.setClip(0, 0, getWidth(), getHeight());
        titleArea.paint(subject);
        if (scrollVisible && height > getHeight() - top) {
            // Thumb length is the visible height squared over the content height, and its offset
            // scales scrollY the same way. Visible 180, content 360 and scrollY 90 give a 90-pixel
            // thumb 45 below the title.
            int barHeight = (getHeight() - top) * (getHeight() - top) / height;
            g.setColor(0x888888);
            g.fillRect(getWidth() - 3, top + scrollY * (getHeight() - top) / height, 3, barHeight);
        }
    }

    void keyPressed(int keyCode) {
        (focused != null ? focused : this).onKeyPressed(keyCode);
    }

    void pointerPressed(int px, int py) {
        // Taps on the title are ignored; other taps are moved into content coordinates by adding
        // scrollY.
        if (py < titleArea.height) {
            return;
        }
        Component c = componentAt(px, py + scrollY);
        // componentAt returns the screen itself where no child is hit; only a focusable hit takes
        // the focus and the press.
        if (c.isFocusable()) {
            setFocused(c);
            c.onPointerPressed(px, py + scrollY);
        }
    }

    void pointerDragged(int px, int py) {
        if (focused != null) {
            focused.onPointerDragged(px, py + scrollY);
        }
    }
}
