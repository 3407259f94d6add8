/*
 * Click handler held by a MainActivity. On each tap it logs an analytics event carrying the user's
 * premium status and then launches a screen from that activity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.BaseActivity;
import com.dradadex.unfollow.ui.GeriTakipEtmeyenlerActivity;
import com.dradadex.unfollow.ui.MainActivity;

/**
 * Opens GeriTakipEtmeyenlerActivity after logging "geriTakipEtmeyenlerClicked" with the premium
 * status. The event fires on every click, before navigation.
 */
public final class GeriTakipEtmeyenlerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public GeriTakipEtmeyenlerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The premium flag is looked up again on every tap, so each event carries the status at
        // the time of the click.
        bundle.putBoolean("isPremium", BaseActivity.isPremium$default(this.activity, false, 1, null));
        FirebaseAnalytics.getInstance(this.activity).logEvent("geriTakipEtmeyenlerClicked", bundle);
        // Starting the activity comes after logEvent, so the event is queued even if the launch
        // fails.
        this.activity.startActivity(new Intent(this.activity, GeriTakipEtmeyenlerActivity.class));
    }
}
