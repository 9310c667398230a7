/**
 * Paints a text panel above a button as a tooltip while visible is set. layout moves the panel
 * only when the button text changes, and hide turns painting off and repaints.
 */
final class TooltipController implements UpdateObserver {
    
    private final Tooltip owner;
    private Panel panel;
    private boolean visible;
    
    public TooltipController(Tooltip tooltip) {
        panel = new Panel();
        visible = true;
        owner = tooltip;
        panel = new Panel();
        panel.setName("VKBtooltip");
    }
    
    public final void layout(ActionButton button) {
        if (!panel.getText().equals(button.getText())) {
            visible = true;
            panel.setBounds( panel.getX() - 2,panel.getY() - 2, panel.getWidth() + 4, panel.getHeight() + 4 );
            panel.setText(button.getText());
            panel.setColor(panel.getColor());
            // The panel is centred over the button and raised by four thirds of its height. A
            // 40-wide, 15-high panel over a button at x 100 that is 60 wide lands at x 110 and 20
            // pixels above it. Its bounds then grow by 2 on each side.
            panel.setX(button.getX()
                    + (button.getWidth() - panel.getPreferredWidth()) / 2);
            panel.setY(button.getY()
                    - (panel.getPreferredHeight() << 2) / 3);
            panel.setBounds( panel.getX() - 2, panel.getY() - 2, panel.getPreferredWidth() + 4, panel.getPreferredHeight() + 4 );
        }
    }
    
    public final void onUpdate(Subject subject, UpdateInfo updateInfo) {
        if (visible) {
            panel.paint(subject);
        }
    }
    
    static void hide(TooltipController tooltipController) {
        tooltipController.visible = false;
        tooltipController.panel.repaint();
    }
}
