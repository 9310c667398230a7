import javax.microedition.lcdui.TextField;

/**
 * A one-line text field: its input mode, its constraint (one of MIDP's TextField constraints)
 * and its caret.
 */
public class LayoutManager extends ItemList {

    private int caretPosition;
    long lastUpdate;
    boolean paused;
    boolean stopped;

    public LayoutManager() {
        super(1, 20);
    }

    public final void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public final void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    public void setCaretPosition(int caretPosition) {
        this.caretPosition = caretPosition;
    }

    public final int getCaretPosition() {
        return caretPosition;
    }

    /**
     * Puts the caret after the text when the field's screen is shown.
     */
    public void onShow() {
        setCaretPosition(getText().length());
    }

    /**
     * Whether the text suits the constraint: digits for a number, and + * # p too for a phone
     * number.
     */
    public boolean validate(String text) {
        String allowed = constraint == TextField.NUMERIC ? "0123456789" : constraint == TextField.PHONENUMBER ? "0123456789+*#p" : null;
        for (int i = 0; allowed != null && i < text.length(); i++) {
            if (allowed.indexOf(text.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The caret blinks from the last update, unless it is paused or stopped.
     */
    static void setLastUpdate(LayoutManager field, long time) {
        field.lastUpdate = time;
    }

    static void setPaused(LayoutManager field, boolean paused) {
        field.paused = paused;
    }

    static void setStopped(LayoutManager field, boolean stopped) {
        field.stopped = stopped;
    }

    public final void refresh() {
        repaint();
    }

    public void paint(Subject subject) {
        super.paint(subject);
        if (hasFocus() && !paused && !stopped && (System.currentTimeMillis() - lastUpdate) / 500 % 2 == 0) {
            int caretX = x + getStyle().getPadding()
                    + font().substringWidth(getText(), 0, Math.min(caretPosition, getText().length()));
            subject.graphics.drawLine(caretX, y + 2, caretX, y + height - 3);
        }
    }

    protected int calcPreferredHeight() {
        return font().getHeight() + 2 * getStyle().getPadding();
    }
}
