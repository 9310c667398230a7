/**
 * On action, shows the main menu's loading indicator, then creates and shows a new InfoScreen for
 * the app.
 */
final class ThirdScreenListener implements ActionListener 
{
	
	private final ChatApp chatApp;
	private final MainMenu mainMenu;
	
	ThirdScreenListener( MainMenu mainMenu, ChatApp chatApp) {
		super();
		this.mainMenu = mainMenu;
		this.chatApp = chatApp;
	}
	
	public final void onAction(ActionEvent event) {
		
		mainMenu.showLoading();
		new InfoScreen(chatApp).show();
		
	}
	
}
