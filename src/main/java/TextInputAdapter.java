/**
 * Text input component that mirrors its text and caret into a wrapped ItemList. When the target is
 * a LayoutManager, it also takes its validation from the target; otherwise any text is accepted.
 * onShow pushes the current text and caret to the target.
 */
final class TextInputAdapter extends LayoutManager {
    
    private ItemList target;
    
    TextInputAdapter(ItemList textArea) {
        target = textArea;
        setPreferredWidth(textArea.getPreferredWidth());
        setPreferredHeight(textArea.getPreferredHeight());
    }
    
    public final boolean isFocusable() {
        return true;
    }
    
    public final String getLabelText() {
        return "VKBTextInput";
    }
    
    public final void onShow() {
        super.onShow();
        target.setText(getText());
        if (target instanceof LayoutManager) {
            ((LayoutManager)target).setCaretPosition(getCaretPosition());
        }
    }
    
    public final void setCaretPosition(int caretPosition) {
        super.setCaretPosition(caretPosition);
        // The caret is forwarded only while it lies inside the target's text: with "abc", 2 is
        // forwarded and 3 is not. target is still null while the superclass constructor runs,
        // which is why both setters check it.
        if (target != null && target.getText().length() > caretPosition) {
            if (target instanceof LayoutManager) {
                ((LayoutManager)target).setCaretPosition(caretPosition);
            }
        }
    }
    
    public final void setText(String newText) {
        super.setText(newText);
        if (target != null) {
            target.setText(newText);
        }
    }
    
    public final boolean validate(String newText) {
        if (target instanceof LayoutManager) {
            return (( LayoutManager )target).validate(newText);
        } else {
            return true;
        }
    }
}
