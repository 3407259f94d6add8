package app.listeners;

public interface IntResultListener {
    void onResult(int result);
}
