/*
 * Shows the Friends Chats list. The constructor builds a full-screen list with a renderer, adds
 * Back and Exit, and starts a LoaderThread. openItem builds a detail screen for one index from the
 * parallel title and body arrays, and this screen also listens to that screen's commands, so
 * onAction handles the list's and the detail's commands alike. showLoading shows a progress dialog
 * with a Cancel command.
 */
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.wireless.messaging.MessageConnection;

/**
 * The Friends Chats list, filled by a LoaderThread. It opens a detail view for the chosen item.
 */
public final class InfoScreen extends BaseScreen implements ActionListener {

    ChatApp chatApp;
    Vector items = new Vector();
    /**
     * openItem reads titles and bodies at the same index, so both must have an entry for any index
     * it gets.
     */
    String[] titles, bodies, dates, urls;
    MenuData menuData;
    public ListItem headerLabel, footerLabel;
    BaseScreen smsForm;
    Panel phoneLabel;
    LayoutManager phoneField;
    ItemList messageArea, selectedMessage;
    ContentPane inputPanel;
    ListItem bannerLabel;
    MessageConnection smsConnection;
    private Command2 backCommand, exitCommand, detailBackCommand;

    public InfoScreen(ChatApp app) {
        chatApp = app;
        setTitle("Friends Chats");
        menuData = new ListKeyHandler(this);
        menuData.setFocusable(true);
        menuData.setPreferredWidth(getWidth());
        menuData.setPreferredHeight(getHeight());
        menuData.setRenderer(new ContactItemRenderer());

        backCommand = new Command2("Back");
        exitCommand = new Command2("Exit");
        addCommand(backCommand);
        addCommand(exitCommand);
        addCommandListener(this);
        // The loader thread starts once the fields it reads are set.
        new LoaderThread(this).start();
    }

    /**
     * Shows the full text of the chosen item with a button that opens the SMS form.
     */
    final void openItem(int index) {
        BaseScreen detailScreen = new BaseScreen(StringUtils.removeHtml(titles[index]));
        // Each detail screen gets a new Back command. onAction matches by equals, which Command2
        // leaves as object identity, so only the newest one is recognised.
        detailBackCommand = new Command2("Back");
        selectedMessage = new ItemList();
        selectedMessage.setText(bodies[index]);
        selectedMessage.setEditable(false);
        selectedMessage.setPreferredHeight(getHeight() / 2);

        ActionButton shareButton = new ActionButton("SMS to Friend");
        // A missing icon is ignored, and the button shows its text alone.
        try {
            shareButton.setIcon(ImageLoader.load("/res/sms.png"));
        } catch (IOException e) {
        }
        shareButton.addActionListener(new PhoneFormListener(this));
        ListItem shareItem = new ListItem(chatApp);
        shareItem.init();
        shareItem.setPreferredHeight(getHeight() / 8);

        detailScreen.addComponent(shareItem);
        detailScreen.addComponent(selectedMessage);
        detailScreen.addComponent(shareButton);
        detailScreen.addCommand(detailBackCommand);
        detailScreen.addCommandListener(this);
        detailScreen.show();
    }

    /**
     * The loading dialog; its Cancel closes it.
     */
    public final void showLoading() {
        ProgressBar progressBar = new ProgressBar();
        progressBar.getDialogStyle().setBorder(ColorFactory.createRoundBorder(6, 6, 13158));
        Panel loadingLabel = new Panel("Loading please wait...");
        loadingLabel.getStyle().setAlignment(0);
        progressBar.addComponent(loadingLabel);
        progressBar.addCommand(new Command2("Cancel"));
        progressBar.addCommandListener(progressBar);
        // The offset is the screen height less the title and indicator heights, divided by 2.1 and
        // truncated. Heights of 320, 20 and 30 give 270 / 2.1 = 128.57, so showAt gets 128 and
        // 108.
        int height = (int) ((AppRegistry.getInstance().getHeight()
                - (progressBar.getTitleArea().getPreferredHeight() + progressBar.getIndicator().getPreferredHeight())) / 2.1);
        progressBar.showAt(height, height - 20, 25, 25, true, false);
    }

    public final void onAction(ActionEvent event) {
        if (event.getSource().equals(backCommand)) {
            new MainMenu(chatApp).show();
        } else if (event.getSource().equals(detailBackCommand)) {
            // This builds a fresh InfoScreen, which starts another LoaderThread, rather than
            // showing this one again.
            new InfoScreen(chatApp).show();
        } else if (event.getSource().equals(exitCommand)) {
            Hashtable settings = new Hashtable();
            settings.put("zoneId", "YOUR_END_ZONE_ID");
            settings.put("showAds", "true");
            new VservManager(chatApp, settings).showAtEnd();
        }
    }
}
