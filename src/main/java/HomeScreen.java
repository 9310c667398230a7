import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

public final  class HomeScreen extends BaseScreen  implements ActionListener {
	
	ChatApp app;
	private Command2 okCommand;
	private Command2 backButton;
	private Command2 exitCommand;
    Vector entries = new Vector();
    String titles[];
    String urls[];
    String descriptions[];
    String ids[];
    MenuData menuData;
    MenuData form;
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
    ItemList itemList;
    ContentPane inputPanel;
    MessageConnection smsConnection;
    private ActionButton smsButton;
	// Vserv end-of-app ad settings
	static Hashtable configHashTable ;
 	static MIDlet vservMidlet ;
 	static boolean isEndInstanceRunning ;

    public HomeScreen(ChatApp inst) {
    	
        app= inst;
        
        d("Flirt Chats");
        
		this.form = new MainKeyHandler(this);
		this.form.c(true);
		this.form.f(j());
        this.form.g(k());
		
		this.form.a((ListItemRenderer) new ContactItemRenderer());
		
		okCommand = new Command2("Back");
	    exitCommand = new Command2("Exit");	    
	    f(okCommand);
	    f(exitCommand); 
		a( (ActionListener)this);
         // The loader thread starts once app and the form are set.
         new RecordLoaderThread(this).start();       
    }


	/**
	 * i must be a valid index into both titles and descriptions.
	 */
	final void openItem(int i) {
		String title = titles[i];
		title = StringUtils.removeHtml(title);
		title = StringUtils.removeHtml(title);
		title = StringUtils.removeHtml(title);
		BaseScreen mainScreen = new BaseScreen(title);
		mainScreen.e(false);
		backButton = new Command2("Back");
		itemList = new ItemList();
		itemList.d(descriptions[i]);
		
		itemList.a(false);
		itemList.f(j());
		// The text takes half the screen height, and the SMS item below takes an eighth.
		itemList.g(k() / 2);
		ContentPane smsForm = new ContentPane(new RowLayout(2));
		smsButton = new ActionButton( "SMS to Friend" );
		try {
			smsButton.a( ImageLoader.a( "/res/sms.png" ) );
		} catch (IOException e) {
			// the button stays usable without its icon
		}
		
		smsButton.a( new SmsFormListener( this ) );
		smsItem = new ListItem( app );
        smsItem.l();
        smsItem.g( k() / 8 );
        smsForm.a( smsButton );
		
		
		mainScreen.a((Component) smsItem);
		mainScreen.a( itemList);
		
		mainScreen.a((Component) smsForm);
		mainScreen.f(backButton);
		mainScreen.a((ActionListener) this);
		mainScreen.A();
		
	}


	public final void showLoading() {
	    loadingBar = new ProgressBar();
	    loadingBar.f().a(ColorFactory.create(6, 6, 0x3366));
	    loadingBar.f().a(0x3366);
	    loadingBar.a(Sizes.create(1, true, 5000));
	    loadingBar.b(Sizes.create(1, false, 1000));
	    loadingLabel = new Panel("Loading please wait...");
	    ((Component) loadingLabel).a().e(0);
	    loadingBar.a(loadingLabel);
	    loadingBar.f(new ShowMainCommand(this, "Cancel"));	    
        // Size the dialog from the display height left over by its two bars
        int h = AppRegistry.a().getHeight() - (loadingBar.d().m()+loadingBar.b().m());
        // A 320-pixel display with bars of 20 and 20 gives h 280 and size 133, since the cast
        // truncates 133.3.
        int size = (int) (h/2.1);
        loadingBar.a(size, size - 20, 25,25,true, false);		
	}

	static ProgressBar getLoadingBar(HomeScreen screen) {
		return screen.loadingBar;
	}
	
	 public final void onAction(ActionEvent paramActionEvent) { 
		 
		 // okCommand is labelled Back but opens a new MainMenu, and the three checks are
		 // independent ifs.
		 if (paramActionEvent.a().equals(this.okCommand)) {
		      MainMenu mainMenu = new MainMenu(this.app);
		      mainMenu.A();
		    } 
		 // Back from an item screen builds a fresh HomeScreen, which starts another loader thread.
		 if (paramActionEvent.a().equals(this.backButton)) {
			
			      HomeScreen homeMenu = new HomeScreen(this.app);
			      homeMenu.A();
			    } 
		 if (paramActionEvent.a().equals(this.exitCommand)) {
	 			vservMidlet=app;
	 			// the end-of-app ad is shown only once
	 			if(isEndInstanceRunning)return;
	 			// The flag is static and this class never clears it, so later Exit presses return
	 			// without another ad.
	 			isEndInstanceRunning = true;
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
	 			
	 			// This handler only passes the MIDlet and settings to the ad manager and does not
	 			// destroy the app.
	 			new VservManager(vservMidlet, configHashTable).showAtEnd();
	 		}
		
	    }

	
}
