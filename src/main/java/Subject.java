import javax.microedition.lcdui.Graphics;

/**
 * The surface components paint on: the MIDP graphics of the canvas.
 */
public final class Subject {

    final Graphics graphics;

    public Subject(Graphics graphics) {
        this.graphics = graphics;
    }
}
