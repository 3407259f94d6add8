package app.listeners;

/**
 * Told which row's follow button was tapped.
 */
public interface FollowClickCallback {
    public void onFollowClick(int position);
}
