/**
 * Shows the text of a button over it on a screen, through its TooltipController.
 */
final class Tooltip {

    final TooltipController controller = new TooltipController(this);

    Tooltip(BaseScreen screen) {
        screen.glassPane = controller;
    }
}
