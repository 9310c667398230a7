/*
 * Builds and immediately shows a help and about screen for the app. The constructor first requests
 * an ad with showAt "mid", then lays out a BorderLayout form: three link buttons on top, a
 * read-only text list in the middle and a footer item at the bottom. Each button gets its own
 * listener holding this screen. Back and Exit commands go to onAction, where Back opens a new
 * MainMenu and Exit requests an "end" ad and, while the static flag is still false, configures and
 * starts the end-of-app ad flow through VservManager.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class HelpScreen extends BaseScreen implements ActionListener 
{
    
    private Command2 backCommand;
    private ListItem footerItem;
    private ItemList textArea;
    private ActionButton supportButton, facebookButton, twitterButton;   
    private final Command2 exitCommand;
    ChatApp app;
    String storeLink = "http://store.ovi.com/publisher/examplepublisher";
    String facebookLink = "https://www.facebook.com/examplepublisher";
    String twitterLink = "https://twitter.com/examplepublisher";
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;
  
    public HelpScreen(ChatApp app) 
    {
    	Hashtable zoneHashTable = new Hashtable();
		zoneHashTable.put("zoneId", "YOUR_ZONE_ID");
		zoneHashTable.put("showAt", "mid");
		new AdLoader(app,zoneHashTable);
	  
	    this.app = app;
        setScrollVisible(false);
        setTransitionIn(Sizes.createFade(400));
        setTitle("Help/ About Us");
        
        
        textArea = new ItemList();
        textArea.setText("Lets Chat Now\nVersion 1.0 \nExample Publisher.\n\n Lets Chat app allows you to share great Chats to friends in the phonebook. \nBe part of the social world today and make your friends happy. .  .\n\nFor more info,contact our support website \n Read our privacy and policy by following the link Provided"); 
        // Heights follow the screen height: on a 320-pixel screen the text gets 160 pixels and the
        // footer, set below, gets 40.
        textArea.setPreferredHeight(getHeight()/2);
        textArea.setEditable(false);
      
        supportButton = new ActionButton("Support WebSite");
        facebookButton = new ActionButton();
        twitterButton = new ActionButton();
        // Both icons share one try block, so if the first load throws, the second icon is never
        // loaded, and the screen is still built.
        try
        {
            facebookButton.setIcon(ImageLoader.load("/res/fb.png"));
            twitterButton.setIcon(ImageLoader.load("/res/twitter.png"));
        }
        catch(IOException e)
        {
        	e.printStackTrace();
        }     
        supportButton.addActionListener(new OpenHomeLinkListener(this));
        facebookButton.addActionListener(new OpenSecondLinkListener(this));
        twitterButton.addActionListener(new OpenWebLinkListener(this));
        
        Form mainForm = new Form(new BorderLayout());
        Form socialLinksForm = new Form(new RowLayout(1));
        socialLinksForm.addComponent(facebookButton);
        socialLinksForm.addComponent(twitterButton);
        socialLinksForm.addComponent(supportButton);
       
        Form supportForm = new Form(new RowLayout(1));
        supportForm.addComponent(textArea);
        
        footerItem = new ListItem(app);
        footerItem.init();
        footerItem.setPreferredHeight(getHeight()/8);
        
        mainForm.addComponent("North", socialLinksForm);
        mainForm.addComponent("Center", supportForm);
        mainForm.addComponent("South", footerItem);
        
        
        backCommand = new Command2("Back");
        exitCommand = new Command2("Exit");
    
        addComponent(mainForm);
        addCommand(backCommand);
        addCommand(exitCommand);
        addCommandListener(this);
        // Showing happens inside the constructor, so creating the screen is enough to display it.
        this.show();
    }
   
  
 
    public final void onAction(ActionEvent event) 
    {

		
        // The two checks are independent ifs; a command matching neither is ignored.
        if(event.getCommand().equals(backCommand))
        {
            new MainMenu(app).show();
        }
  
        if(event.getCommand().equals(exitCommand))
		{
        	// This ad request runs on every Exit, before the flag check below.
        	Hashtable zoneHashTable = new Hashtable();
    		zoneHashTable.put("zoneId", "YOUR_ZONE_ID");
    		zoneHashTable.put("showAt", "end");
    		new AdLoader(app,zoneHashTable);
    		
        	vservMidlet = app;
			 // The flag is static, so it is shared by all HelpScreen instances; while it is true,
			 // Exit stops here without building the config.
			 if (isEndInstanceRunning) 
			 {
			  return;
			 }
			 isEndInstanceRunning = true;
			 configHashTable = new Hashtable();
			 configHashTable.put("staticAdOnlyOnFailure","false");  
			 configHashTable.put("zoneId", "YOUR_END_ZONE_ID");  
			 configHashTable.put("viewMandatory", "true");
			 configHashTable.put("staticAdResource", "Your_Resource_Name.Extention"); 
			 configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
			 configHashTable.put("staticAdPosition", "0");
			 configHashTable.put("staticAdTemplate", "staticAd_end.txt");  
			 configHashTable.put("showAds", "true");
			 new VservManager(vservMidlet, configHashTable).showAtEnd();

		}
    }

    
    
}
