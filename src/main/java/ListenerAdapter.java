/*
 * Extends MenuData so that FIRE key and pointer presses open the detail view of the selected item
 * on the owning MainMenuScreen. In both cases the base class handles the event first.
 */
import javax.microedition.lcdui.Canvas;

final class ListenerAdapter extends MenuData {
    
    private final MainMenuScreen owner;
    
    ListenerAdapter(MainMenuScreen owner) {
        this.owner = owner;
    }
    
    public final void onKeyPressed(int keyCode) {
        super.onKeyPressed( keyCode );
        final int gameAction = AppRegistry.getInstance().getGameAction(keyCode);
        // Only FIRE shows the loading screen first. Pointer presses open the item without it.
        if (gameAction == Canvas.FIRE) {
            owner.showLoadingScreen();
            owner.openItemDetail(getCurrentIndex());
        }
    }
    
    public final void onPointerPressed(int x, int y) {
        super.onPointerPressed( x, y );
        owner.openItemDetail(getCurrentIndex());
    }
}
