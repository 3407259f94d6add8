/*
 * Rewarded-ad callback for one row of StalkersActivity's list. When the user earns the reward it
 * marks the item at the stored position as earnedReward and redraws the list. It then adds one to
 * earnedRewardCount in the FILE_PREFS preferences, which are also kept in the static field
 * PreferencesHolder.sharedPreferences.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradadex.unfollow.ui.StalkersActivity;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import app.prefs.PreferencesHolder;
import kotlin.jvm.internal.Intrinsics;

public final class StalkerRewardCallback implements OnUserEarnedRewardListener {

    public final StalkersActivity activity;
    /**
     * This is the row index captured at construction, and the adapter's items must still have an
     * entry there or get throws.
     */
    public final int position;

    public StalkerRewardCallback(StalkersActivity activity, int i2) {
        this.activity = activity;
        this.position = i2;
    }

    @Override
    public final void onUserEarnedReward(RewardItem it) {
        // The RewardItem argument is not read, so each reward adds exactly one whatever its
        // amount.
        StalkersActivity stalkersActivity = this.activity;
        int i2 = this.position;
        FollowerListAdapter followerListAdapter = stalkersActivity.listAdapter;
        // listAdapter must be set before the reward arrives; a null adapter throws naming
        // listAdapter and nothing is saved.
        if (followerListAdapter != null) {
            followerListAdapter.items.get(i2).earnedReward = true;
            // notifyDataSetChanged redraws every row, not only the one whose flag changed.
            followerListAdapter.notifyDataSetChanged();
            Context context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("FILE_PREFS", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            // Assigned before the read below, so PreferencesHolder.sharedPreferences is non-null there. A missing
            // count reads as 0 and becomes 1; a count of 2 becomes 3.
            PreferencesHolder.sharedPreferences = sharedPreferences;
            // apply writes the new count asynchronously and does not report failures.
            SharedPreferences.Editor edit = sharedPreferences.edit();
            SharedPreferences sharedPreferences2 = PreferencesHolder.sharedPreferences;
            if (sharedPreferences2 != null) {
                edit.putInt("earnedRewardCount", 1 + sharedPreferences2.getInt("earnedRewardCount", 0)).apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
    }
}
