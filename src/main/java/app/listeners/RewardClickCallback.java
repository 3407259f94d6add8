package app.listeners;

/**
 * Told which row's reward button was tapped.
 */
public interface RewardClickCallback {
    public void onRewardClick(int position);
}
