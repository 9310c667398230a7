/*
 * Stand-in for the ad network's end-of-app manager: showAtEnd shows no ad and then ends the
 * MIDlet, as the real one does once its ad is closed.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable settings) {
        this.midlet = midlet;
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
