import java.util.Vector;

/**
 * Loads the entries of a data source: all of them (a full load) or its first page (a partial
 * one). Its state is 1 during a partial load and 2 during a full one; its error is 1 after a
 * failed load.
 */
final class ContentLoader {

    private final String source;
    private final int pageSize;
    int state;
    int error;
    Vector entries = new Vector();

    ContentLoader(String source, int pageSize) {
        this.source = source;
        this.pageSize = pageSize;
    }

    static void setState(ContentLoader loader, int state) {
        loader.state = state;
    }

    static void setError(ContentLoader loader, int error) {
        loader.error = error;
    }

    static void load(ContentLoader loader, boolean fullLoad) {
        Vector all = Diagnostics.read(loader.source);
        Vector loaded = new Vector();
        for (int i = 0; i < all.size() && (fullLoad || i < loader.pageSize); i++) {
            loaded.addElement(all.elementAt(i));
        }
        loader.entries = loaded;
    }
}
