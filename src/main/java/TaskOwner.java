/*
 * Keeps listeners in a Vector and fires events to them. fire copies the listeners into the
 * caller's typed array and stores that array and the data on the owner. It then builds an
 * EventDispatchTask with the owner and runs it at once on the event thread, or hands it to
 * AppRegistry otherwise. The static helpers read and set the stored values, and each fire helper
 * calls one listener method on every element of a typed array.
 */
import java.util.Vector;

/**
 * A list of listeners that fires its events on the event thread through EventDispatchTask.
 */
public final class TaskOwner {

    private final Vector listeners = new Vector();
    private boolean deferred;
    /**
     * Each fire overwrites this field and listenerArray.
     */
    private Object eventData;
    private Object[] listenerArray;

    public final void addListener(Object listener) {
        listeners.addElement(listener);
    }

    /**
     * Fires the event to every listener. The array's type says which kind of listener they are.
     */
    public final void fire(Object data, Object[] typedListeners) {
        // With no listeners nothing is stored and no task is made.
        if (listeners.isEmpty()) {
            return;
        }
        // copyInto needs an array at least as long as the listener list, or it throws
        // ArrayIndexOutOfBoundsException: with three listeners, typedListeners must have length
        // three or more.
        listeners.copyInto(typedListeners);
        eventData = data;
        listenerArray = typedListeners;
        EventDispatchTask task = new EventDispatchTask(this);
        if (AppRegistry.getInstance().isEventThread()) {
            task.run();
        } else {
            AppRegistry.getInstance().dispatch(task);
        }
    }

    final int size() {
        return listeners.size();
    }

    static boolean isDeferred(TaskOwner owner) {
        return owner.deferred;
    }

    static Object getEventData(TaskOwner owner) {
        return owner.eventData;
    }

    static Object[] getListeners(TaskOwner owner) {
        return owner.listenerArray;
    }

    static void setEventData(TaskOwner owner, Object data) {
        owner.eventData = data;
    }

    static void setListeners(TaskOwner owner, Object[] listeners) {
        owner.listenerArray = listeners;
    }

    static void fireActionEvent(TaskOwner owner, ActionListener[] listeners, ActionEvent event) {
        // Listeners are called in array order; one that throws stops the rest.
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].onAction(event);
        }
    }

    static void fireComponentEvent(TaskOwner owner, ComponentListener[] listeners, Component component) {
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].onComponentShown(component);
        }
    }

    static void firePointerEvent(TaskOwner owner, PointerListener[] listeners, int x, int y) {
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].scrollTo(x, y);
        }
    }

    static void fireSizeChanged(TaskOwner owner, SizeListener[] listeners, int width, int height) {
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].onSizeChanged(width, height);
        }
    }

    static void fireResult(TaskOwner owner, ResultCallback[] listeners, String key, PayloadWriter payload) {
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].onResult(key, payload);
        }
    }
}
