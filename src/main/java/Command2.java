/**
 * A command of a screen, shown as a native command. Choosing it runs performAction.
 */
public class Command2 implements ActionListener {

    private final String label;
    private final int id;

    public Command2(String label) {
        this(label, 0);
    }

    public Command2(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public final String getLabel() {
        return label;
    }

    public final int getId() {
        return id;
    }

    /**
     * Commands here carry no icon and are always enabled.
     */
    public ImageLoader getIcon() {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public void onAction(ActionEvent event) {
        performAction(event);
    }

    public void performAction(ActionEvent event) {
    }

    public String toString() {
        return label;
    }
}
