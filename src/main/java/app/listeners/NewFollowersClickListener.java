/*
 * Handles a tap on the new-followers entry. It logs a newFollowersClicked analytics event that
 * carries the premium flag, then opens NewFollowersActivity from the owning MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.BaseActivity;
import com.dradadex.unfollow.ui.MainActivity;
import com.dradadex.unfollow.ui.NewFollowersActivity;

public final class NewFollowersClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NewFollowersClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        boolean isPremium = BaseActivity.isPremium(this.activity, false, 1, null);
        bundle.putBoolean("isPremium", isPremium);
        FirebaseAnalytics.getInstance(this.activity).logEvent("newFollowersClicked", bundle);
        // The event is logged before startActivity runs, so it is recorded even if opening the new
        // screen throws.
        this.activity.startActivity(new Intent(this.activity, NewFollowersActivity.class));
    }
}
