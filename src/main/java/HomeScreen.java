import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

public final  class HomeScreen extends Form  implements ActionListener {
	
	ChatApp app;
	private Command okCommand;
	private Command backButton;
	private Command exitCommand;
    Vector entries = new Vector();
    String titles[];
    String subtitles[];
    String descriptions[];
    String hints[];
    MenuData menuData;
    Container form;
    public ListItem chatItem;
    public ListItem contactItem;
    private ListItem smsItem;
    public ListItem helpItem;
    private Dialog loadingBar;
    private Label loadingLabel;
    Form screen;   
    Label panel;
    LayoutManager layout;
    TextArea menuList;
    TextArea itemList;
    Container rowForm;
    MessageConnection connection;
    private Button smsButton;
	// Vserv end-of-app ad settings
	static Hashtable configHashTable ;
 	static MIDlet vservMidlet ;
 	static boolean isEndInstanceRunning ;

    public HomeScreen(ChatApp inst) {
    	
         // The loader thread receives this before app and the form are set, so it runs while
         // fields are still being filled.
         new RecordLoaderThread(this).start();       
        app= inst;
        
        d("Flirt Chats");
        
        this.form = new Container();
		this.form = new MainKeyHandler(this);
		this.form.c(true);
		this.form.f(j());
        this.form.g(k());
		
		this.form.a((bs) new ContactItemRenderer());
		this.form.a( menuData );
		
		okCommand = new Command("Back");
	    exitCommand = new Command("Exit");	    
	    f(okCommand);
	    f(exitCommand); 
		a( (ActionListener)this);
     
    }


	/**
	 * i must be a valid index into both titles and descriptions.
	 */
	final void openItem(int i) {
		String title = titles[i];
		title = StringUtils.removeHtml(title);
		title = StringUtils.removeHtml(title);
		title = StringUtils.removeHtml(title);
		Form mainScreen = new Form(title);
		mainScreen.e(false);
		backButton = new Command("Back");
		itemList = new TextArea();
		itemList.d(descriptions[i]);
		
		itemList.a(false);
		itemList.f(j());
		// The text takes half the screen height, and the SMS item below takes an eighth.
		itemList.g(k() / 2);
		Container smsForm = new Container(new br(2));
		smsButton = new Button( "SMS to Friend" );
		try {
			smsButton.a( Image.a( "/res/sms.png" ) );
		} catch (IOException e) {
			// the button stays usable without its icon
		}
		
		smsButton.a( new SmsFormListener( this ) );
		smsItem = new ListItem( smsButton );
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
	    loadingBar = new Dialog();
	    loadingBar.f().a(Border.a(6, 6, 0x3366));
	    loadingBar.f().a(0x3366);
	    loadingBar.a(CommonTransitions.b(1, true, 5000));
	    loadingBar.b(CommonTransitions.b(1, false, 1000));
	    loadingLabel = new Label("Loading please wait...");
	    ((Component) loadingLabel).a().e(0);
	    loadingBar.a(loadingLabel);
	    loadingBar.f(new ShowMainCommand(this, "Cancel"));	    
        // Size the dialog from the display height left over by its two bars
        int h = Display.a().c() - (loadingBar.d().m()+loadingBar.b().m());
        // A 320-pixel display with bars of 20 and 20 gives h 280 and size 133, since the cast
        // truncates 133.3.
        int size = (int) (h/2.1);
        loadingBar.a(size, size - 20, 25,25,true, false);		
	}
	
	 public final void actionPerformed(ActionEvent paramActionEvent) { 
		 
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
