/**
 * Paints over a screen after its components.
 */
public interface UpdateObserver {

    void onUpdate(Subject subject, UpdateInfo updateInfo);
}
