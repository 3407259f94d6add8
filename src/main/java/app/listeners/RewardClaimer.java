/*
 * Rewarded-ad listener for one list row. When the user earns the reward, it marks that row's item
 * as rewarded and refreshes the adapter. On rebind, the row then loses its blur overlay and reward
 * button and schedules no blur task. It also adds one to the "earnedRewardCount" value stored in
 * the "FILE_PREFS" preferences.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradadex.unfollow.ui.GeriTakipEtmeyenlerActivity;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import app.prefs.PreferencesHolder;

public final class RewardClaimer implements OnUserEarnedRewardListener {
    public final GeriTakipEtmeyenlerActivity activity;
    /**
     * The row index is fixed when the listener is created and is used directly as an index into
     * the adapter's current items.
     */
    public final int position;

    public RewardClaimer(GeriTakipEtmeyenlerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onUserEarnedReward(RewardItem it) {
        GeriTakipEtmeyenlerActivity geriTakipEtmeyenlerActivity = this.activity;
        int position = this.position;
        FollowerListAdapter adapter = geriTakipEtmeyenlerActivity.listAdapter;
        // Changes the item object in place, so the adapter's list reference itself is unchanged.
        adapter.items.get(position).earnedReward = true;
        adapter.notifyDataSetChanged();
        Context context = this.activity;
        SharedPreferences prefs = context.getSharedPreferences("FILE_PREFS", 0);
        // The prefs are cached in PreferencesHolder first, so the read below uses the same file.
        PreferencesHolder.sharedPreferences = prefs;
        SharedPreferences.Editor edit = prefs.edit();
        SharedPreferences sharedPreferences = PreferencesHolder.sharedPreferences;
        // Example: a stored count of 2 becomes 3; with no stored value the default 0 gives 1.
        edit.putInt("earnedRewardCount", sharedPreferences.getInt("earnedRewardCount", 0) + 1).apply();
    }
}
