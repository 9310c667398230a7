/**
 * A pane used to group components inside a screen.
 */
public class Form extends ContentPane {

    public Form() {
    }

    public Form(BorderLayout layout) {
        super(layout);
    }
}
