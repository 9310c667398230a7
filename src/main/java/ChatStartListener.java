/**
 * On action, shows the main menu's loading indicator first, then builds and shows a new
 * MainMenuScreen for the app.
 */
final class ChatStartListener implements ActionListener {
	
	private final ChatApp chatApp;
	private final MainMenu mainMenu;
	
	
	ChatStartListener( MainMenu mainMenu, ChatApp chatApp) {
		super();
		this.mainMenu = mainMenu;
		this.chatApp = chatApp;
	}
	
	public final void onAction(ActionEvent event) {
		mainMenu.showLoading();
		new MainMenuScreen(chatApp).show();
		
	}
	
}
