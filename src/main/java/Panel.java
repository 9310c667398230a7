/*
 * Paints an optional icon, then its text, in the style's colours and padding, either from the left
 * or centred. Text that doesn't fit ends in "...", unless ellipsis is off or the label is a list's
 * cell renderer. The preferred size is measured from the icon, a 2-pixel gap and the text.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A label: an icon and a line of text.
 */
public class Panel extends Component {

    private String text;
    private ImageLoader icon;
    /**
     * The UIID and name only show in toString.
     */
    private String uiid = "Label";
    private String name;
    private boolean cellRenderer;
    private boolean ellipsis = true;
    private boolean enabled = true;

    public Panel() {
        this("");
    }

    public Panel(String text) {
        this.text = text;
    }

    public Panel(ImageLoader icon) {
        this("");
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public final String getText() {
        return text;
    }

    public final void setIcon(ImageLoader icon) {
        this.icon = icon;
        repaint();
    }

    public void setUIID(String uiid) {
        this.uiid = uiid;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Marks this label as the one a list paints each of its rows with.
     */
    public final void setCellRenderer(boolean cellRenderer) {
        this.cellRenderer = cellRenderer;
    }

    /**
     * With ellipsis set, text wider than the label ends in "...".
     */
    public final void setEllipsis(boolean ellipsis) {
        this.ellipsis = ellipsis;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Right to left where the settings say so.
     */
    public final boolean isRTL() {
        // Read from the "rtlBool" setting and false when it is unset; paint doesn't use it.
        return Settings.getInstance().getBoolean("rtlBool", false);
    }

    public void refreshTheme() {
        repaint();
    }

    /**
     * The label's colour is its style's background colour.
     */
    public final void setColor(int color) {
        getStyle().setBgColor(color);
    }

    public final int getColor() {
        return getStyle().getBgColor();
    }

    protected int calcPreferredWidth() {
        // An icon adds its width plus a 2-pixel gap before the text.
        int iconWidth = icon == null ? 0 : icon.getWidth() + 2;
        return iconWidth + font().stringWidth(text) + 2 * getStyle().getPadding();
    }

    protected int calcPreferredHeight() {
        // As tall as the taller of the font and the icon.
        int content = Math.max(font().getHeight(), icon == null ? 0 : icon.getHeight());
        return content + 2 * getStyle().getPadding();
    }

    public void paint(Subject subject) {
        super.paint(subject);
        Graphics g = subject.graphics;
        Font font = font();
        int pad = getStyle().getPadding();
        // Centring shifts the content so that its preferred width sits in the middle, but never
        // closer to the edge than the padding. Width 100, preferred 60, padding 4 gives x + max(4,
        // 20 + 4) = x + 24.
        int left = getStyle().isCentered() ? x + Math.max(pad, (width - getPreferredWidth()) / 2 + pad) : x + pad;
        if (icon != null) {
            g.drawImage(icon.image, left, y + height / 2, Graphics.LEFT | Graphics.VCENTER);
            left += icon.getWidth() + 2;
        }
        String shown = text;
        // Space from the text's start to the right padding, after any icon.
        int room = x + width - pad - left;
        if (ellipsis && !cellRenderer && font.stringWidth(shown) > room) {
            // Removes one character at a time until the text plus "..." fits; in the narrowest
            // case only "..." remains.
            while (shown.length() > 0 && font.stringWidth(shown + "...") > room) {
                shown = shown.substring(0, shown.length() - 1);
            }
            shown += "...";
        }
        g.setFont(font);
        // Disabled labels are drawn in grey.
        g.setColor(enabled ? 0x000000 : 0x888888);
        g.drawString(shown, left, y + (height - font.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
    }

    public String toString() {
        return uiid + (name == null ? "" : " " + name) + ": " + text;
    }
}
