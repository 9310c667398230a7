/*
 * Fetches a URL with a PageCollector as the stream writer and keeps the pages it collects.
 * getPages returns an empty vector before load runs.
 */
import java.util.Vector;

public final class PageLoader {
    
    private Vector pages = new Vector();
    
    private PageCollector fetcher = new PageCollector();
    
    public final void load(String url) {
        HttpFetcher httpFetcher = new HttpFetcher();
        httpFetcher.fetch( url, fetcher );
        pages = fetcher.collect();
    }
    
    public final Vector getPages() {
        return pages;
    }
    
}
