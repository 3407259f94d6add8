package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradadex.unfollow.ui.StalkersActivity;

import admodels.RewardData;
import ads.RewardListener;
import prefs.PrefStore;
import y5.u_2;

/**
 * After a reward, marks the item at the stored position as rewarded, refreshes the list and
 * increments earnedRewardCount in FILE_PREFS.
 */
public final class StalkerRewardCallback implements RewardListener {

    public final StalkersActivity activity;
    public final int position;

    public StalkerRewardCallback(StalkersActivity activity, int i2) {
        this.activity = activity;
        this.position = i2;
    }

    @Override
    public final void onRewarded(RewardData it) {
        StalkersActivity stalkersActivity = this.activity;
        int i2 = this.position;
        FollowerListAdapter followerListAdapter = stalkersActivity.listAdapter;
        if (followerListAdapter != null) {
            // The position must still be valid. An out-of-range index throws here, before the
            // counter is stored.
            followerListAdapter.items.get(i2).earnedReward = true;
            followerListAdapter.a.b();
            Context context = this.activity;
            u_2.e(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("FILE_PREFS", 0);
            u_2.d(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            // Assigned before the read below, so PrefStore.sharedPref is non-null there. A missing
            // count reads as 0 and becomes 1; a count of 2 becomes 3.
            PrefStore.sharedPref = sharedPreferences;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            SharedPreferences sharedPreferences2 = PrefStore.sharedPref;
            if (sharedPreferences2 != null) {
                edit.putInt("earnedRewardCount", 1 + sharedPreferences2.getInt("earnedRewardCount", 0)).apply();
            } else {
                u_2.j("sharedPref");
                throw null;
            }
        } else {
            u_2.j("listAdapter");
            throw null;
        }
    }
}
