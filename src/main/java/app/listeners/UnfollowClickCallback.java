/*
 * Callback that receives the adapter position of a tapped unfollow control.
 */
package app.listeners;

public interface UnfollowClickCallback {
    void onUnfollowClick(int position);
}
