/*
 * Stand-in for the ad network's banner: it requests no ad and draws nothing, but keeps the
 * preferred height the screens give it, so their layout is as it would be with a banner.
 */
import javax.microedition.midlet.MIDlet;

public class ListItem extends Component {

    public ListItem(MIDlet midlet) {
    }

    /**
     * Where the ad network would request a banner; the stand-in has none to request.
     */
    public void init() {
    }
}
