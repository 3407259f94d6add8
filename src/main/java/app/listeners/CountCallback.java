package app.listeners;

/**
 * Callback that receives a single int count.
 */
public interface CountCallback {
    public void onCount(int count);
}
