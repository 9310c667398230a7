/**
 * Receives ChatEntry results through onItem and a finish signal through onDone.
 */
public interface Callback {
    void onItem(ChatEntry res);
    
    void onDone();
}
