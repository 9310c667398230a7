/**
 * Fills an InfoScreen in the background. It copies the app's feed items into parallel title, body,
 * url and date arrays and adds each item to the screen's list. It then builds a border layout with
 * an ad bar above and below the list and shows the screen. Any exception becomes an error alert.
 */
final class LoaderThread extends Thread {
    
    private final InfoScreen owner;
    
    LoaderThread(InfoScreen owner) {
        this.owner = owner;
    }
    
    public final void run() {
        try {
            new PageLoader();
            owner.items = owner.chatApp.feedItems;
            int itemsCount = owner.items.size();
            owner.titles = new String[itemsCount];
            owner.bodies = new String[itemsCount];
            owner.dates = new String[itemsCount];
            owner.urls = new String[itemsCount];
            for (int j = 0; j < itemsCount; j++) {
                ChatEntry feedItem = (ChatEntry) owner.items.elementAt(j);
                owner.titles[j] = feedItem.getTitle();
                owner.bodies[j] = feedItem.getBody();
                owner.urls[j] = feedItem.getUrl();
                owner.dates[j] = feedItem.getDate();
                owner.menuData.addItem(feedItem);
            }
            Form panel = new Form(new BorderLayout());
            owner.headerLabel = new ListItem(owner.chatApp);
            owner.headerLabel.init();
            owner.headerLabel.setPreferredHeight(owner.getHeight() / 8);
            owner.footerLabel = new ListItem(owner.chatApp);
            owner.footerLabel.init();
            owner.footerLabel.setPreferredHeight(owner.getHeight() / 8);
            Form panel2 = new Form();
            panel2.addComponent(owner.menuData);
            // The list panel gets the screen height divided by 1.7, truncated, and each bar gets
            // an eighth: on a 320-pixel screen, 188 and 40 each.
            panel2.setPreferredHeight((int) (owner.getHeight() / 1.7));
            panel.addComponent("North", owner.headerLabel);
            panel.addComponent("Center", panel2);
            panel.addComponent("South", owner.footerLabel);
            owner.addComponent(panel);
            owner.show();
        } catch (Exception e) {
            ProgressBar.showAlert("ERROR!!", ("The application encountered an Error"+e),
                    "OK", null);
        }
        
    }
    
}
