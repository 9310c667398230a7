import java.util.Vector;

/**
 * Requests the entries of data sources on a RequestWorker thread and hands them to its listener.
 * The item being requested is the first one queued.
 */
final class RequestQueue {

    interface Listener {
        void onResult(RequestResult result);

        void onDone();
    }

    private static final Vector items = new Vector();
    private final Listener listener;
    private boolean open = true;
    final RequestWorker worker = new RequestWorker(this);

    RequestQueue(Listener listener) {
        this.listener = listener;
        worker.start();
    }

    /**
     * Queues a source; the first one queued is the current item.
     */
    static void add(Object item) {
        items.addElement(item);
    }

    static Object currentItem() {
        return items.isEmpty() ? null : items.elementAt(0);
    }

    /**
     * Opens the queue for its worker: it has requests pending until it is closed.
     */
    static void process(RequestQueue queue) {
        queue.open = true;
    }

    static boolean hasPending(RequestQueue queue) {
        return queue.open;
    }

    static Listener listenerOf(RequestQueue queue) {
        return queue.listener;
    }

    final void close() {
        synchronized (worker) {
            open = false;
            items.removeAllElements();
            worker.notify();
        }
    }
}
