/*
 * Builds the main list screen and its detail view. The constructor sets up the list and the Back
 * and Exit commands, then starts a RecordLoaderThread with this screen. openItem turns one entry
 * of the parallel titles and descriptions arrays into a detail screen with an SMS button, and
 * showLoading shows a cancellable progress dialog. onAction handles commands from both screens,
 * since each registers this object as its listener. On Exit it shows an end-of-app ad through
 * VservManager, using static fields shared by every instance.
 */
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

public final  class HomeScreen extends BaseScreen  implements ActionListener {
	
	ChatApp app;
	private Command2 backCommand;
	private Command2 detailBackCommand;
	private Command2 exitCommand;
    Vector entries = new Vector();
    /**
     * Read by openItem at the same index as descriptions, so the two arrays must line up.
     */
    String titles[];
    String urls[];
    String descriptions[];
    String ids[];
    MenuData menuData;
    public ListItem headerLabel;
    public ListItem footerLabel;
    private ListItem smsItem;
    public ListItem bannerLabel;
    private ProgressBar loadingBar;
    private Panel loadingLabel;
    BaseScreen smsForm;
    Panel phoneLabel;
    LayoutManager phoneField;
    ItemList messageArea;
    ItemList selectedMessage;
    ContentPane inputPanel;
    MessageConnection smsConnection;
    private ActionButton smsButton;
	// Vserv end-of-app ad settings
	static Hashtable configHashTable ;
 	static MIDlet vservMidlet ;
 	/**
 	 * Static, so the guard in onAction spans all HomeScreen instances; no shown code resets it, so
 	 * later Exit presses return early.
 	 */
 	static boolean isEndInstanceRunning ;

    public HomeScreen(ChatApp app) {
    	
        this.app= app;
        
        setTitle("Flirt Chats");
        
		this.menuData = new MainKeyHandler(this);
		this.menuData.setFocusable(true);
		this.menuData.setPreferredWidth(getWidth());
        this.menuData.setPreferredHeight(getHeight());
		
		this.menuData.setRenderer(new ContactItemRenderer());
		
		backCommand = new Command2("Back");
	    exitCommand = new Command2("Exit");	    
	    addCommand(backCommand);
	    addCommand(exitCommand); 
		// The same listener later serves the detail screen, so onAction tells the screens apart
		// only by which Command2 object fired.
		addCommandListener(this);
         // The loader thread starts once app and the list are set.
         new RecordLoaderThread(this).start();       
    }


	/**
	 * index must be a valid index into both titles and descriptions.
	 */
	final void openItem(int index) {
		String title = titles[index];
		title = StringUtils.removeHtml(title);
		title = StringUtils.removeHtml(title);
		title = StringUtils.removeHtml(title);
		BaseScreen detailScreen = new BaseScreen(title);
		detailScreen.setScrollable(false);
		// A new Back command is made on each call, so onAction matches only the one from the
		// latest detail screen.
		detailBackCommand = new Command2("Back");
		selectedMessage = new ItemList();
		selectedMessage.setText(descriptions[index]);
		
		selectedMessage.setEditable(false);
		selectedMessage.setPreferredWidth(getWidth());
		selectedMessage.setPreferredHeight(getHeight() / 2);
		ContentPane buttonPane = new ContentPane(new RowLayout(2));
		smsButton = new ActionButton( "SMS to Friend" );
		try {
			smsButton.setIcon( ImageLoader.load( "/res/sms.png" ) );
		} catch (IOException e) {
			// the button stays usable without its icon
		}
		
		smsButton.addActionListener( new SmsFormListener( this ) );
		smsItem = new ListItem( app );
        smsItem.init();
        smsItem.setPreferredHeight( getHeight() / 8 );
        buttonPane.addComponent( smsButton );
		
		
		detailScreen.addComponent(smsItem);
		detailScreen.addComponent( selectedMessage);
		
		detailScreen.addComponent(buttonPane);
		detailScreen.addCommand(detailBackCommand);
		// Its Back goes to onAction, which builds a fresh HomeScreen and so starts another loader
		// thread instead of returning to this one.
		detailScreen.addCommandListener(this);
		detailScreen.show();
		
	}


	public final void showLoading() {
	    loadingBar = new ProgressBar();
	    loadingBar.getDialogStyle().setBorder(ColorFactory.createRoundBorder(6, 6, 0x3366));
	    loadingBar.getDialogStyle().setBgColor(0x3366);
	    loadingBar.setTransitionIn(Sizes.createSlide(1, true, 5000));
	    loadingBar.setTransitionOut(Sizes.createSlide(1, false, 1000));
	    loadingLabel = new Panel("Loading please wait...");
	    loadingLabel.getStyle().setBgTransparency(0);
	    loadingBar.addComponent(loadingLabel);
	    loadingBar.addCommand(new ShowMainCommand(this, "Cancel"));	    
        // Size the dialog from the display height left over by its two bars
        int h = AppRegistry.getInstance().getHeight() - (loadingBar.getTitleArea().getPreferredHeight()+loadingBar.getIndicator().getPreferredHeight());
        // The integer h is divided as a double and truncated: with h = 300, 300/2.1 is about
        // 142.86, giving 142, and the second showAt argument becomes 122.
        int size = (int) (h/2.1);
        loadingBar.showAt(size, size - 20, 25,25,true, false);		
	}

	/**
	 * Returns null until showLoading has run on that screen.
	 */
	static ProgressBar getLoadingBar(HomeScreen screen) {
		return screen.loadingBar;
	}
	
	 public final void onAction(ActionEvent event) { 
		 
		 // Back opens a new MainMenu, and the three checks are independent ifs.
		 if (event.getCommand().equals(this.backCommand)) {
		      new MainMenu(this.app).show();
		    } 
		 if (event.getCommand().equals(this.detailBackCommand)) {
			
			      new HomeScreen(this.app).show();
			    } 
		 if (event.getCommand().equals(this.exitCommand)) {
	 			// The MIDlet is stored before the guard, so it is updated even when the ad is
	 			// skipped.
	 			vservMidlet=app;
	 			// the end-of-app ad is shown only once
	 			if(isEndInstanceRunning)return;
	 			isEndInstanceRunning = true;
	 			// A new table is built only on the first Exit, right before VservManager receives
	 			// it.
	 			configHashTable = new Hashtable();
	 			
	 			configHashTable.put("staticAdOnlyOnFailure",
	 					"false");
	 			configHashTable.put("zoneId", "YOUR_ZONE_ID");
	 			configHashTable.put("viewMandatory", "true");
	 			
	 			configHashTable.put("staticAdResource",
	 					"Your_Resource_Name.Extention");
	 			
	 			configHashTable.put("supportedScreens",
	 					"352x288|300x250|216x162|168x126|120x90");
	 			configHashTable.put("staticAdPosition", "0");
	 			
	 			configHashTable.put("staticAdTemplate",
	 					"staticAd_end.txt");
	 			configHashTable.put("showAds", "true");
	 			
	 			new VservManager(vservMidlet, configHashTable).showAtEnd();
	 		}
		
	    }

	
}
