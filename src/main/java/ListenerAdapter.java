/**
 * Menu input that opens the focused item on selection.
 */
final class ListenerAdapter extends MenuData {
    
    private final MainMenuScreen owner;
    
    ListenerAdapter(MainMenuScreen selectionList) {
        owner = selectionList;
    }
    
    public final void onKeyPressed(int keyCode) {
        super.onKeyPressed( keyCode );
        final AppRegistry appRegistry = AppRegistry.getInstance();
        final int gameAction = appRegistry.getGameAction(keyCode);
        // Only game action 8 shows the loading screen first. Pointer presses open the item without
        // it.
        if (gameAction == 8) {
            owner.showLoadingScreen();
            owner.openItemDetail(getCurrentIndex());
        }
    }
    
    public final void onPointerPressed(int x, int y) {
        super.onPointerPressed( x, y );
        owner.openItemDetail(getCurrentIndex());
    }
}
