import java.util.Vector;

/**
 * A screen listing the entries of a data source, read through PageLoader, with a Share button
 * for the selected entry.
 */
public class ItemListScreen extends BaseScreen {

    private final String source;
    private final MenuData list = new MenuData();
    private final ActionButton shareButton = new ActionButton("Share");

    public ItemListScreen(String source) {
        this.source = source;
        list.setRenderer(new ContactItemRenderer());
        addComponent(list);
        shareButton.addActionListener(new ShareCommandListener(this, shareButton));
        addComponent(shareButton);
    }

    /**
     * Replaces the list's entries with those the source gives now.
     */
    static void loadItems(ItemListScreen screen, String source) {
        PageLoader loader = new PageLoader();
        loader.load(source);
        screen.list.items.removeAllElements();
        for (int i = 0; i < loader.getPages().size(); i++) {
            screen.list.addItem(loader.getPages().elementAt(i));
        }
    }

    static String getSource(ItemListScreen screen) {
        return screen.source;
    }

    /**
     * The source's name and how many entries it has, e.g. "love (3)" for "/love.json".
     */
    static String buildTitle(ItemListScreen screen, String source) {
        String name = source.substring(source.lastIndexOf('/') + 1);
        if (name.indexOf('.') > 0) {
            name = name.substring(0, name.indexOf('.'));
        }
        return name + " (" + screen.list.items.size() + ")";
    }

    static BaseScreen getContentScreen(ItemListScreen screen) {
        return screen;
    }

    /**
     * Shows the selected entry's text in a message titled with the pressed button's text.
     */
    static void shareCommandAction(ItemListScreen screen, ActionButton button) {
        Vector items = screen.list.items;
        if (!items.isEmpty()) {
            ChatEntry entry = (ChatEntry) items.elementAt(screen.list.getCurrentIndex());
            ProgressBar.showAlert(button.getText(), entry.getTitle() + "\n" + entry.getBody(), "OK", null);
        }
    }

    /**
     * Lays the screen out again for its new entries.
     */
    public final void revalidate() {
        layoutScreen();
        repaint();
    }
}
