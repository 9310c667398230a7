/*
 * List screen for the General Chats section. The constructor builds a focusable list sized to the
 * screen and starts DetailLoaderThread. The titles and bodies arrays are read here but not filled.
 * showDetail opens a read-only view of one entry with an ad bar and a share button. onAction
 * routes Back to a new MainMenu, detail Back to a fresh SubMenu, and Exit to the end-of-app ad
 * flow.
 */
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

public final class SubMenu extends BaseScreen implements ActionListener {
    
    ChatApp chatApp;
    Vector entries = new Vector();
    public ListItem headerLabel;
    public ListItem footerLabel;
    private ListItem shareItem;
    public ListItem bannerLabel;
    private Command2 backCommand;
    private Command2 detailBackCommand;
    private Command2 exitCommand;
    
    String[] titles;
    String[] urls;
    String[] bodies;
    String[] ids;
    MenuData menuData;
    Form form;
    private ProgressBar progressBar;
    private Panel loadingLabel;
    BaseScreen smsForm;
    
    public SubMenu(ChatApp app) {
        
        chatApp = app;
        setTitle("General Chats");
        form = new Form();
        menuData = new MenuKeyHandler(this);
        
        menuData.setFocusable(true);
        menuData.setPreferredWidth(getWidth());
        menuData.setPreferredHeight(getHeight());
        
        menuData.setRenderer(new ContactItemRenderer());
        form.addComponent(menuData);
        
        backCommand = new Command2("Back");
        exitCommand = new Command2("Exit");
        
        addCommand(backCommand);
        addCommand(exitCommand);
        addCommandListener(this);
        // The loader thread starts once the fields above are assigned.
        new DetailLoaderThread(this).start();
    }
    
    Panel phoneLabel;
    LayoutManager phoneField;
    ItemList messageArea;
    ItemList selectedMessage;
    ContentPane inputPanel;
    MessageConnection smsConnection;
    
    private ActionButton shareButton;
    
    /**
     * Shows the full text of the chosen item with a share button.
     */
    final void showDetail(int index) {
        
        // index is used on titles and bodies without a bounds check, so an out-of-range value
        // throws.
        String title = titles[index];
        // removeHtml runs three times in a row, each pass on the previous result.
        title = StringUtils.removeHtml( title );
        title = StringUtils.removeHtml( title );
        title = StringUtils.removeHtml( title );
        
        BaseScreen detailScreen = new BaseScreen( title );
        detailScreen.setFocusable(false);
        // A new Back command is created on every call and replaces the field, so onAction matches
        // only the latest detail screen's Back.
        detailBackCommand = new Command2("Back");
        
        selectedMessage = new ItemList();
        
        selectedMessage.setText(bodies[index]);
        selectedMessage.setEditable(false);
        selectedMessage.setPreferredWidth( getWidth());
        selectedMessage.setPreferredHeight(getHeight() / 2);
        
        Form buttonPane = new Form(new RowLayout(1));
        
        shareButton = new ActionButton("Share to Friend");
        try {
            shareButton.setIcon(ImageLoader.load("/res/sms.png"));
        } catch (IOException e) {
        }
        shareButton.addActionListener(new MainFormListener(this));
        
        shareItem = new ListItem(chatApp);
        shareItem.init();
        // The share ad takes an eighth of the screen height and the text area half.
        shareItem.setPreferredHeight(getHeight() / 8);
        
        buttonPane.addComponent(shareButton);
        
        detailScreen.addComponent(shareItem);
        detailScreen.addComponent(selectedMessage);
        detailScreen.addComponent(buttonPane);
        
        detailScreen.addCommand(detailBackCommand);
        detailScreen.addCommandListener(this);
        
        detailScreen.show();
        
    }
    
    /**
     * Builds a text-only wait dialog. Its top offset is the space below the title and indicator,
     * divided by 2.1 and truncated, and showAt gets that value and 20 less.
     */
    public final void showLoading() {
        progressBar = new ProgressBar();
        progressBar.getDialogStyle().setBorder(
                ColorFactory.createRoundBorder(6, 6, 13158));
        progressBar.getDialogStyle().setBgColor(13158);
        progressBar.setTransitionIn(Sizes.createSlide(1, true,
                5000));
        progressBar.setTransitionOut(Sizes.createSlide(1, false,
                1000));
        loadingLabel = new Panel( "Loading please wait...");
        loadingLabel.getStyle().setAlignment(0);
        progressBar.addComponent(loadingLabel);
        progressBar.addCommand(new ShowDetailCommand(this, "Cancel"));
        int height = AppRegistry.getInstance().getHeight()
        - (progressBar.getTitleArea().getPreferredHeight() + progressBar
           .getIndicator().getPreferredHeight());
        height /= 2.1;
        progressBar.showAt(height, height - 20, 25, 25, true, false);
    }
    
    /**
     * Returns null until showLoading has run.
     */
    static ProgressBar getProgressBar(SubMenu screen) {
        return screen.progressBar;
    }
    
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;
    
    public final void onAction(ActionEvent event) {
        
        // The three checks are separate ifs, not an else chain, so each one is tested on every
        // event.
        if (event.getSource().equals(backCommand)) {
            new MainMenu(chatApp).show();
        }
        if (event.getSource().equals(detailBackCommand)) {
            
            // A fresh SubMenu starts a new loader thread, so the list is loaded again.
            new SubMenu(chatApp).show();
            
        }
        if (event.getSource().equals(exitCommand)) {
            // isEndInstanceRunning is SubMenu's own static, separate from MainMenu's, so the end
            // flow can start once from each class. Unlike MainMenu, no ad loader is started first.
            vservMidlet = chatApp;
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
        }
        
    }
    
}
