/**
 * On action, shows the main menu's loading indicator, then creates and shows a new SubMenu for the
 * app.
 */
final class OpenScreenListener implements ActionListener 
{
	
	private final ChatApp chatApp;
	private final MainMenu mainMenu;
	
	OpenScreenListener( MainMenu mainMenu, ChatApp chatApp) {
		super();
		this.mainMenu = mainMenu;
		this.chatApp = chatApp;
	}
	
	public final void onAction(ActionEvent event) {
		
		mainMenu.showLoading();
		new SubMenu(chatApp).show();
		
	}
	
}
