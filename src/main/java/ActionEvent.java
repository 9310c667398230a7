/**
 * A button press or a chosen command.
 */
public final class ActionEvent {

    private final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    public final Object getSource() {
        return source;
    }

    /**
     * The command chosen, or null where a component fired the event.
     */
    public final Command2 getCommand() {
        return source instanceof Command2 ? (Command2) source : null;
    }
}
