final class RecordLoaderThread extends Thread
{
  private final HomeScreen owner;

  RecordLoaderThread(HomeScreen owner)
  {
    this.owner = owner; }

  // Fills the entry list from the loaded items and lays out the screen.
  public final void run() {
    try {
      new PageLoader();

      this.owner.entries = this.owner.app.homeEntries;
      // The four arrays are parallel: index i in each comes from element i. An empty vector gives
      // empty arrays and adds nothing to the list.
      int size = this.owner.entries.size();
      this.owner.titles = new String[size];
      this.owner.descriptions = new String[size];
      this.owner.urls = new String[size];
      this.owner.ids = new String[size];
      for (int i = 0; i < size; i++) {
        ChatEntry entry = (ChatEntry)this.owner.entries.elementAt(i);

        this.owner.titles[i] = entry.getTitle();
        this.owner.descriptions[i] = entry.getBody();
        this.owner.ids[i] = entry.getDate();
        this.owner.urls[i] = entry.getUrl();
        this.owner.menuData.addItem(entry);
      }
      this.owner.headerLabel = new ListItem(this.owner.app);
      this.owner.headerLabel.init();
      this.owner.headerLabel.setPreferredHeight(this.owner.getHeight() / 8);

      this.owner.footerLabel = new ListItem(this.owner.app);
      this.owner.footerLabel.init();
      this.owner.footerLabel.setPreferredHeight(this.owner.getHeight() / 8);

      ContentPane mainPane = new ContentPane(new BorderLayout());

      ContentPane listPane = new ContentPane();
      listPane.addComponent(this.owner.menuData);
      // With a height of 320, the header and footer get 40 each and the list gets 188 (320 / 1.7,
      // truncated).
      listPane.setPreferredHeight((int)(this.owner.getHeight() / 1.7D));

      mainPane.addComponent("North", this.owner.headerLabel);
      mainPane.addComponent("Center", listPane);

      mainPane.addComponent("South", this.owner.footerLabel);

      this.owner.addComponent(mainPane);
      this.owner.show();
    } catch (Exception e) {
      ProgressBar.showAlert("ERROR!!", "The application encountered an Error" + e, "OK", null);
    }
  }
}
