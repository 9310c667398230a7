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
		MainMenu banner = this.mainMenu;
		Hashtable zoneHashTable = new Hashtable();
		zoneHashTable.put("zoneId", "YOUR_ZONE_ID");
		zoneHashTable.put("showAt", "mid");
		// The AdLoader instance is not kept; only its construction happens here.
		new AdLoader(banner.chatApp, zoneHashTable);
				try
	           {
					// On failure destroyApp is skipped, and an error dialog is shown instead of
					// exiting.
					banner.chatApp.platformRequest(banner.storeUrl);
					banner.chatApp.destroyApp(false);
	           }
	             catch(Exception e)
	           {
	               System.out.println("Cannot Connect");
	                String title = "Web Error";
	        		String message = "Web Error";
	        		String option1 = "Ok";
	        		String option2 = "Cancel";
	        		ProgressBar.showAlert(title, message, option1,option2);
	           }
		
	}
	
}
