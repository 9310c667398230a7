/*
 * Keeps a string, breaks it into lines that fit the area's width, and paints those lines inside
 * its padding. The same wrap sets the preferred height, so a long text makes the area taller than
 * its row count. Being editable and being focusable are one flag: it decides both the grey border
 * and whether FIRE or a tap hands the area to AppRegistry's edit.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text area: its text wrapped to its width. FIRE or a tap on an editable one opens the native
 * editor.
 */
public class ItemList extends Component {

    /**
     * Never null: setText turns null into "".
     */
    private String text = "";
    /**
     * A minimum line count for the height; wrapped text may need more.
     */
    private int rows;
    private final int columns;
    int constraint;
    String inputMode;

    public ItemList() {
        this(1, 20);
    }

    public ItemList(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        setFocusable(true);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        repaint();
    }

    public String getText() {
        return text;
    }

    /**
     * A read-only area can't take focus, so it also loses the border and the FIRE and tap editing.
     */
    public final void setEditable(boolean editable) {
        setFocusable(editable);
    }

    public final void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Does nothing when no screen is current.
     */
    public final void requestFocus() {
        BaseScreen screen = AppRegistry.getInstance().getCurrentScreen();
        if (screen != null) {
            screen.setFocused(this);
        }
    }

    protected int calcPreferredWidth() {
        // Sized by the widest common letter: for example, 20 columns of an 8-pixel W with padding
        // 2 give 20*8 + 4 = 164.
        return columns * font().charWidth('W') + 2 * getStyle().getPadding();
    }

    protected int calcPreferredHeight() {
        // Before layout the width is 0, so the text is wrapped at the preferred width instead.
        int lines = Math.max(rows, wrap(width > 0 ? width : getPreferredWidth()).size());
        return lines * font().getHeight() + 2 * getStyle().getPadding();
    }

    /**
     * The text's lines at the width: its own line breaks, and breaks between words that overflow.
     */
    final Vector wrap(int wrapWidth) {
        Font font = font();
        // Text may use the width less the padding on both sides.
        int room = wrapWidth - 2 * getStyle().getPadding();
        Vector lines = new Vector();
        String[] paragraphs = StringUtils.split(text, "\n");
        for (int i = 0; i < paragraphs.length; i++) {
            String line = "";
            String[] words = StringUtils.split(paragraphs[i], " ");
            for (int w = 0; w < words.length; w++) {
                String joined = line.length() == 0 ? words[w] : line + " " + words[w];
                // A line's first word is always kept, even when it alone is wider than the room,
                // so an overlong word overflows instead of making empty lines.
                if (line.length() > 0 && font.stringWidth(joined) > room) {
                    lines.addElement(line);
                    joined = words[w];
                }
                line = joined;
            }
            // Each paragraph ends with its unfinished line, even an empty one, so blank paragraphs
            // keep their vertical space.
            lines.addElement(line);
        }
        return lines;
    }

    public void paint(Subject subject) {
        super.paint(subject);
        Graphics g = subject.graphics;
        int pad = getStyle().getPadding();
        if (isFocusable()) {
            g.setColor(0x666666);
            g.drawRect(x, y, width - 1, height - 1);
        }
        g.setFont(font());
        g.setColor(0x000000);
        // Wrapped again on every paint, at the width from layout.
        Vector lines = wrap(width);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x + pad, y + pad + i * font().getHeight(), Graphics.LEFT | Graphics.TOP);
        }
    }

    public void onKeyPressed(int keyCode) {
        // FIRE on a read-only area falls through to the default handling.
        if (AppRegistry.getInstance().getGameAction(keyCode) == Canvas.FIRE && isFocusable()) {
            AppRegistry.getInstance().edit(this);
        } else {
            super.onKeyPressed(keyCode);
        }
    }

    public void onPointerPressed(int x, int y) {
        if (isFocusable()) {
            AppRegistry.getInstance().edit(this);
        }
    }
}
