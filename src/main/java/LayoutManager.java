/**
 * A one-line text field: its input mode, its constraint (as MIDP's TextField: 3 is a phone number)
 * and its caret.
 */
public class LayoutManager extends ItemList {

    private int caretPosition;

    public LayoutManager() {
        super(1, 20);
    }

    public final void e(String inputMode) {
        this.inputMode = inputMode;
    }

    public final void n(int constraint) {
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

    protected int calcPreferredHeight() {
        return font().getHeight() + 2 * getStyle().getPadding();
    }
}
