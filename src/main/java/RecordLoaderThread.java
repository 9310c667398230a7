final class RecordLoaderThread extends Thread
{
  private final HomeScreen owner;

  RecordLoaderThread(HomeScreen paramHomeScreen)
  {
    this.owner = paramHomeScreen; }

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
        ChatEntry localChatEntry = (ChatEntry)this.owner.entries.elementAt(i);

        this.owner.titles[i] = localChatEntry.b();
        this.owner.descriptions[i] = localChatEntry.c();
        this.owner.ids[i] = localChatEntry.a();
        this.owner.urls[i] = localChatEntry.d();
        this.owner.form.a(localChatEntry);
      }
      this.owner.headerLabel = new ListItem(this.owner.app);
      this.owner.headerLabel.l();
      this.owner.headerLabel.g(this.owner.k() / 8);

      this.owner.footerLabel = new ListItem(this.owner.app);
      this.owner.footerLabel.l();
      this.owner.footerLabel.g(this.owner.k() / 8);

      ContentPane mainPane = new ContentPane(new BorderLayout());

      ContentPane listPane = new ContentPane();
      listPane.a((Component)this.owner.form);
      // With k() at 320, the header and footer get 40 each and the list gets 188 (320 / 1.7,
      // truncated).
      listPane.g((int)(this.owner.k() / 1.7D));

      mainPane.a("North", this.owner.headerLabel);
      mainPane.a("Center", listPane);

      mainPane.a("South", this.owner.footerLabel);

      this.owner.a((Component)mainPane);
      this.owner.A();
    } catch (Exception localException) {
      ProgressBar.a("ERROR!!", "The application encountered an Error" + localException, "OK", null);
    }
  }
}
