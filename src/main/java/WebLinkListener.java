/**
 * Opens the privacy policy form's url through the app's platformRequest and then destroys the app;
 * any exception from either call only prints a message.
 */
final class WebLinkListener implements ActionListener 
{
	
	private final ChatApp chatApp;
	private final PrivacyPolicyForm privacyPolicyForm;
	
	WebLinkListener(PrivacyPolicyForm privacyPolicyForm, ChatApp chatApp) {
		super();
		this.privacyPolicyForm = privacyPolicyForm;
		this.chatApp = chatApp;
	}
	
	public final void onAction(ActionEvent event) 
	{
		try
	    {
	    	chatApp.platformRequest(privacyPolicyForm.url);
			chatApp.destroyApp(false);
	    }
	      catch(Exception e)
	    {
	        System.out.println("Cannot Connect");
	    }
		
	}
	
}
