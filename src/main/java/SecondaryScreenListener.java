/**
 * On action, shows the main menu's loading indicator, then creates and shows a new HomeScreen for
 * the app.
 */
final class SecondaryScreenListener implements ActionListener 
{
	
	private final ChatApp chatApp;
	private final MainMenu mainMenu;
	
	SecondaryScreenListener( MainMenu mainMenu, ChatApp chatApp) {
		super();
		this.mainMenu = mainMenu;
		this.chatApp = chatApp;
	}
	
	public final void onAction(ActionEvent event) {
		
		mainMenu.showLoading();
		new HomeScreen(chatApp).show();
		
		
	}
	
}
