import java.util.Vector;

/**
 * Reads a data source for the loaders, and counts and logs the loads that failed.
 */
final class Diagnostics {

    static int reports;

    static void report() {
        reports++;
        Logger.error("a load failed (" + reports + " reported)");
    }

    /**
     * The entries of the source; IllegalArgumentException where the item is not a source.
     */
    static Vector read(Object source) {
        if (!(source instanceof String)) {
            throw new IllegalArgumentException("not a data source: " + source);
        }
        PageLoader loader = new PageLoader();
        loader.load((String) source);
        return loader.getPages();
    }
}
