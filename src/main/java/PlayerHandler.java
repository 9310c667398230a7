/*
 * Plays a media Player and tears it down when playback ends or fails. start records the handler in
 * a static vector, which holds a reference while it plays, and then starts the player. On end of
 * media, error or record error, playerUpdate removes the handler from the vector, stops and closes
 * the player, and drops it. The closed flag then turns both methods into no-ops.
 */
import java.util.Vector;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class PlayerHandler implements PlayerListener {
    
    private static Vector players;
    
    private Player player;
    private boolean closed;

    public PlayerHandler(Player player) {
        this.player = player;
        player.addPlayerListener(this);
    }
    
    public void start() {
        if (closed) {
            return;
        }
        try {
            if (players == null) {
                players = new Vector();
            }
            synchronized (PlayerHandler.class) {
                players.addElement(this);
            }
            player.start();
        } catch (MediaException e) {
            e.printStackTrace();
            // Media failures surface as an unchecked RuntimeException carrying the original
            // message.
            throw new RuntimeException(e.toString());
        }
    }
    
    public void playerUpdate(Player player, String event, Object eventData) {
        if (closed) {
            return;
        }
        if ("endOfMedia".equals(event) || "error".equals(event)
                || "recordError".equals(event)) {
            this.player.getMediaTime();
            if (!closed) {
                this.closed = true;
                try {
                    synchronized (PlayerHandler.class) {
                        players.removeElement(this);
                    }
                    try {
                        // A failing stop is ignored, so close still runs.
                        this.player.stop();
                    } catch (Throwable e) {
                    }
                    this.player.close();
                    this.player = null;
                } catch (Throwable e) {
                }
            }
        }
    }
}
