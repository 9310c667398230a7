/**
 * A screen transition: a fade, a slide in or out, or none. Screens keep them; they switch at once.
 */
public final class Sizes {

    final int type;
    final boolean forward;
    final int duration;

    private Sizes(int type, boolean forward, int duration) {
        this.type = type;
        this.forward = forward;
        this.duration = duration;
    }

    public static Sizes createFade(int duration) {
        return new Sizes(-1, true, duration);
    }

    public static Sizes createSlide(int type, boolean forward, int duration) {
        return new Sizes(type, forward, duration);
    }

    public static Sizes createEmpty() {
        return new Sizes(0, true, 0);
    }
}
