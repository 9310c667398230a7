/*
 * On action, requests a mid-position ad, then asks the platform to open the main menu's storeUrl
 * and destroys the app.
 */
import java.util.Hashtable;

final class WebAdListener implements ActionListener 
{
	
	
	private final MainMenu mainMenu;
	
	WebAdListener(MainMenu mainMenu) 
	{
		super();
		this.mainMenu = mainMenu;
	}
	
	public final void onAction(ActionEvent event) 
	{
		Hashtable zoneHashTable = new Hashtable();
		zoneHashTable.put("zoneId", "YOUR_ZONE_ID");
		zoneHashTable.put("showAt", "mid");
		new AdLoader(this.mainMenu.chatApp, zoneHashTable);
				// destroyApp runs only if platformRequest returns; any exception prints a line and
				// shows a Web Error alert instead.
				try
	           {
					this.mainMenu.chatApp.platformRequest(this.mainMenu.storeUrl);
					this.mainMenu.chatApp.destroyApp(false);
	           }
	             catch(Exception e)
	           {
	               System.out.println("Cannot Connect");
	        		ProgressBar.showAlert("Web Error", "Web Error", "Ok", "Cancel");
	           }
		
	}
	
}
