/*
 * Click handler on MainActivity that logs an "unFollowersClicked" analytics event carrying the
 * user's premium flag, then opens UnfollowersActivity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.BaseActivity;
import com.dradadex.unfollow.ui.MainActivity;
import com.dradadex.unfollow.ui.UnfollowersActivity;

public final class UnfollowersClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public UnfollowersClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // Unlike the other MainActivity click listeners here, this calls isPremium rather than
        // isPremium$default, with the same false, 1, null arguments; the flag is read at each
        // click.
        boolean isPremium = BaseActivity.isPremium(this.activity, false, 1, null);
        bundle.putBoolean("isPremium", isPremium);
        FirebaseAnalytics.getInstance(this.activity).logEvent("unFollowersClicked", bundle);
        this.activity.startActivity(new Intent(this.activity, UnfollowersActivity.class));
    }
}
