/*
 * Paints the screen beneath it, then a box inside four margins that holds the title, the dialog's
 * components and an indicator row. Showing starts a timer with two tasks: a FrameTicker on the
 * shared TimerState, and a repaint of the indicator. dispose cancels that timer and shows the
 * screen beneath again. showAlert builds a message dialog, sizes it and centres it vertically. Any
 * command closes the dialog, and an optional timeout closes it too.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog over the current screen: a title, components, and a running indicator at its foot.
 */
public class ProgressBar extends BaseScreen implements ActionListener {

    private final Style dialogStyle = new Style();
    /**
     * Holds the timer and the values the indicator paints from.
     */
    private final TimerState state;
    private final Component indicator;
    private BaseScreen under;
    private int top, bottom, left, right;

    public ProgressBar() {
        this("");
    }

    public ProgressBar(String title) {
        super(title);
        dialogStyle.setBgTransparency(255);
        dialogStyle.setBgColor(0xF0F0F0);
        state = new TimerState(AppRegistry.getInstance().getWidth(), 0, 4, 5, 10);
        // Paints size + 1 squares of 6 pixels, 8 apart; the one at offset gets the state's colour
        // and the rest grey.
        indicator = new Component() {
            protected int calcPreferredHeight() {
                return 10;
            }

            public void paint(Subject subject) {
                Graphics g = subject.graphics;
                for (int i = 0; i <= state.size; i++) {
                    g.setColor(i == state.offset ? state.color : 0xDDDDDD);
                    g.fillRect(x + state.margin + i * 8, y + 2, 6, 6);
                }
            }
        };
    }

    public final Style getDialogStyle() {
        return dialogStyle;
    }

    /**
     * A dialog's command is also its Back command.
     */
    public final void addCommand(Command2 command) {
        this.command = command;
        super.addCommand(command);
    }

    public final Component getIndicator() {
        return indicator;
    }

    /**
     * Shows the dialog over the current screen, inside the given margins, with its indicator
     * running.
     */
    public final void showAt(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        BaseScreen current = AppRegistry.getInstance().getCurrentScreen();
        // A dialog shown over another dialog takes that dialog's underlying screen, so it paints
        // over that screen and not over the dialog.
        under = current instanceof ProgressBar ? ((ProgressBar) current).under : current;
        // Each showing gets a new timer; both tasks share the same delay and interval.
        state.timer = new Timer();
        state.timer.schedule(new FrameTicker(state), state.delay, state.intervalMillis);
        state.timer.schedule(new TimerTask() {
            public void run() {
                indicator.repaint();
            }
        }, state.delay, state.intervalMillis);
        show();
    }

    /**
     * Closes the dialog: the screen under it is current again.
     */
    public final void dispose() {
        // The timer is null if the dialog was never shown.
        if (state.timer != null) {
            state.timer.cancel();
        }
        // The screen beneath is restored only while this dialog is current, so closing a dialog
        // that something else has replaced leaves the display alone.
        if (under != null && AppRegistry.getInstance().getCurrentScreen() == this) {
            under.show();
        }
    }

    /**
     * The message dialogs close on any of their commands.
     */
    public final void onAction(ActionEvent event) {
        // Every command closes the dialog, whatever it is.
        dispose();
    }

    void paintScreen(Subject subject) {
        if (under != null) {
            under.paintScreen(subject);
        }
        Graphics g = subject.graphics;
        int boxWidth = getWidth() - left - right, boxHeight = getHeight() - top - bottom;
        int titleHeight = getTitleArea().getPreferredHeight(), foot = indicator.getPreferredHeight();
        g.setClip(left, top, boxWidth, boxHeight);
        dialogStyle.paint(g, left, top, boxWidth, boxHeight);
        getTitleArea().setBounds(left, top, boxWidth, titleHeight);
        // The dialog's own bounds are the body between the title and the indicator, and its
        // children are laid out again on each paint.
        setBounds(left, top + titleHeight, boxWidth, boxHeight - titleHeight - foot);
        layoutChildren();
        indicator.setBounds(left, top + boxHeight - foot, boxWidth, foot);
        paint(subject);
        getTitleArea().paint(subject);
        indicator.paint(subject);
        // Restores the full-screen clip for whatever is painted next.
        g.setClip(0, 0, getWidth(), getHeight());
    }

    public static void showAlert(String title, String text, String okText, String cancelText) {
        showAlert(title, text, 0, null, okText, cancelText, 0L);
    }

    /**
     * Shows a message with its commands in the middle of the screen; with a timeout it closes
     * itself after that many milliseconds.
     */
    public static void showAlert(String title, String text, int type, ImageLoader icon, String okText, String cancelText,
            long timeoutMillis) {
        final ProgressBar dialog = new ProgressBar(title);
        if (icon != null) {
            dialog.addComponent(new Panel(icon));
        }
        ItemList message = new ItemList();
        message.setEditable(false);
        message.setText(text);
        // Given a width before measuring, so its wrapped height fits the 10-pixel side margins
        // used below.
        message.setBounds(0, 0, dialog.getWidth() - 20, 0);
        dialog.addComponent(message);
        if (okText != null) {
            dialog.addCommand(new Command2(okText));
        }
        if (cancelText != null) {
            dialog.addCommand(new Command2(cancelText));
        }
        dialog.addCommandListener(dialog);
        int boxHeight = dialog.getTitleArea().getPreferredHeight() + dialog.getPreferredHeight()
                + dialog.indicator.getPreferredHeight();
        // Centres the box: on a 320-high screen a 120-high box gets margin 100 and bottom 320 -
        // 100 - 120 = 100. A box taller than the screen gets margin 0.
        int margin = Math.max(0, (dialog.getHeight() - boxHeight) / 2);
        dialog.showAt(margin, dialog.getHeight() - margin - boxHeight, 10, 10, true, true);
        if (timeoutMillis > 0) {
            // Runs on the dialog's timer, so dispose cancels it early. The close itself is handed
            // to AppRegistry's dispatch and doesn't run on the timer thread.
            dialog.state.timer.schedule(new TimerTask() {
                public void run() {
                    AppRegistry.getInstance().dispatch(new Runnable() {
                        public void run() {
                            dialog.dispose();
                        }
                    });
                }
            }, timeoutMillis);
        }
    }
}
