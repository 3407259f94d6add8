package app.listeners;

/**
 * Callback that receives one int; each implementer decides what the value means.
 */
public interface PositionCallback {
    public void onValue(int value);
}
