/*
 * A focusable, bordered Panel that keeps its own action listeners and fires them with an
 * ActionEvent whose source is the button, on the FIRE game action or on any tap.
 */
import javax.microedition.lcdui.Canvas;

/**
 * A label that can take the focus and fires its action listeners on FIRE or a tap.
 */
public class ActionButton extends Panel {

    private final TaskOwner listeners = new TaskOwner();

    public ActionButton() {
        this("");
    }

    public ActionButton(String text) {
        super(text);
        setFocusable(true);
        getStyle().setBorder(ColorFactory.createRoundBorder(6, 6, 0x999999));
    }

    public final void addActionListener(ActionListener listener) {
        listeners.addListener(listener);
    }

    final void fire() {
        listeners.fire(new ActionEvent(this), new ActionListener[listeners.size()]);
    }

    public void onKeyPressed(int keyCode) {
        // Unmapped key codes give 0 here and go to the superclass, where arrow actions move the
        // screen's focus.
        if (AppRegistry.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
            fire();
        } else {
            super.onKeyPressed(keyCode);
        }
    }

    public void onPointerPressed(int x, int y) {
        fire();
    }
}
