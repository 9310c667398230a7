/*
 * Main menu screen: a banner on top, five section buttons in the centre, an ad bar at the bottom,
 * and Exit and Help/About commands. Each button gets its own listener object built with this
 * screen and the app. showLoading builds a cancellable wait dialog, and loadingScreenOf exposes
 * that private dialog to other classes in the package. onAction handles the two commands.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class MainMenu extends BaseScreen implements ActionListener {
    
    ChatApp chatApp;
    private Command2 exitCommand;
    private Command2 helpCommand;
    private ImageLoader banner;
    private ActionButton loveChatsItem;
    private ActionButton friendsChatsItem;
    private ActionButton generalChatsItem;
    private ActionButton flirtItem;
    private ActionButton moreAppsItem;
    private ProgressBar progressBar;
    private Panel loadingLabel;
    private ListItem footerLabel;
    String storeUrl = "http://store.example/publisher/sample/";
    
    private Panel loadingImage;
    
    public MainMenu(ChatApp app) {
        this.chatApp = app;
        setTitle("Lets Chat Now");
        setLayout( new BorderLayout( ));
        exitCommand = new Command2("Exit");
        helpCommand = new Command2("Help/About");
        
        // Load the chat image banner here to display at top
        
        banner = null;
        // If the banner fails to load, the stack trace is printed and the top panel is still built
        // with a null banner.
        try {
            banner = ImageLoader.load("/res/banner.jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Panel topPanel = new Panel(banner);
        // The banner takes a fifth of the screen height and the bottom ad an eighth, for example
        // 64 and 40 on a 320-pixel screen.
        topPanel.setPreferredHeight(getHeight() / 5);
        loveChatsItem = new ActionButton("Love Chats");
        // Icon load failures are ignored, so the button appears with text only.
        try {
            loveChatsItem.setIcon( ImageLoader.load("/res/c.png"));
        } catch (IOException e) {
        }
        loveChatsItem.addActionListener(new ChatStartListener(this, chatApp));
        friendsChatsItem = new ActionButton("Friends Chats");
        try {
            friendsChatsItem.setIcon(ImageLoader.load("/res/c2.png"));
        } catch (IOException e) {
        }
        
        friendsChatsItem.addActionListener(new ThirdScreenListener(this,
                chatApp));
        flirtItem = new ActionButton("Lets Flirt");
        try {
            flirtItem.setIcon(ImageLoader.load("/res/c3.png"));
        } catch (IOException e) {
        }
        
        flirtItem.addActionListener(new SecondaryScreenListener(this, chatApp));
        
        generalChatsItem = new ActionButton("General Chats ");
        try {
            generalChatsItem.setIcon(ImageLoader.load("/res/c4.png"));
        } catch (IOException e) {
        }
        
        generalChatsItem.addActionListener(new OpenScreenListener(this, chatApp));
        
        // The More Apps button gets no icon.
        moreAppsItem = new ActionButton("++More Apps++");
        moreAppsItem.addActionListener(new WebAdListener(this));
        
        // Sub menu panel
        final Form subMenuPanel = new Form(new RowLayout(2));
        subMenuPanel.addComponent(loveChatsItem);
        subMenuPanel.addComponent(friendsChatsItem);
        subMenuPanel.addComponent(flirtItem);
        subMenuPanel.addComponent(generalChatsItem);
        subMenuPanel.addComponent(moreAppsItem);
        
        // The ad is set up before its height is set and before it joins the layout.
        footerLabel = new ListItem(chatApp);
        footerLabel.init();
        footerLabel.setPreferredHeight(getHeight() / 8);
        
        // Add all the panels to the Parent panel
        addComponent( "North", topPanel );
        addComponent( "Center", subMenuPanel );
        addComponent( "South", footerLabel );
        
        addCommandListener(this);
        addCommand(exitCommand);
        addCommand(helpCommand);
    }
    
    /**
     * Builds the loading dialog with its wait image and a cancel command.
     */
    public final void showLoading() {
        progressBar = new ProgressBar();
        progressBar.getDialogStyle().setBorder(
                ColorFactory.createRoundBorder(6, 6, 13158));
        progressBar.getDialogStyle().setBgColor(6711039);
        progressBar.setTransitionIn(Sizes.createSlide(1, true,
                5000));
        progressBar.setTransitionOut(Sizes.createSlide(1, false,
                1000));
        loadingLabel = new Panel( "Loading..." );
        loadingImage = new Panel();
        try {
            loadingImage.setIcon(ImageLoader.load("/res/wait.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        loadingLabel.getStyle().setAlignment(0);
        loadingImage.getStyle().setAlignment(0);
        
        progressBar.addComponent(loadingImage);
        progressBar.addComponent(loadingLabel);
        progressBar.addCommand(new ShowSettingsCommand(this, "Cancel"));
        // The top offset is the space left after the title and indicator, divided by 2.1 and
        // truncated back to int. For a 320-pixel screen with a 30-pixel title and a 20-pixel
        // indicator, 270 / 2.1 gives 128, so showAt gets 128 and 108.
        int height = AppRegistry.getInstance().getHeight()
                - (progressBar.getTitleArea().getPreferredHeight() + progressBar
                .getIndicator().getPreferredHeight());
        height /= 2.1;
        progressBar.showAt(height, height - 20, 25, 25, true, false);
    }
    /**
     * Returns null until showLoading has run.
     */
    static ProgressBar loadingScreenOf(MainMenu menu) {
        return menu.progressBar;
    }
    
    /**
     * Static, so the end-of-app state is shared by every MainMenu instance.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;
    
    public final void onAction(ActionEvent event) {
        if (event.getSource().equals(exitCommand)) {
            // This ad loader starts on every Exit, even when the end flow has already run.
            Hashtable settings = new Hashtable();
            settings.put("zoneId", "YOUR_ZONE_ID");
            settings.put("showAt", "end");
            new AdLoader(chatApp, settings);
            vservMidlet = chatApp;
            // The flag is set once and never cleared here, so the config table and end flow are
            // created only on the first Exit.
            if (isEndInstanceRunning)
                return;
            isEndInstanceRunning = true;
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "YOUR_END_ZONE_ID");
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdResource",
                    "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens",
                    "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(vservMidlet, configHashTable).showAtEnd();
        } else if (event.getSource().equals(helpCommand)) {
            // Help opens a new HelpScreen each time.
            new HelpScreen(chatApp).show();
        }
    }
    
}
