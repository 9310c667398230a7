/*
 * Stand-in for the ad network's interstitial request: the zone settings are taken and no ad is
 * shown.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class AdLoader {

    public AdLoader(MIDlet midlet, Hashtable settings) {
    }
}
