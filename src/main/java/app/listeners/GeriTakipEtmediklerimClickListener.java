/*
 * Click handler tied to a MainActivity. Each tap records one analytics event with an isPremium
 * flag and then starts another activity from that same activity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.BaseActivity;
import com.dradadex.unfollow.ui.GeriTakipEtmediklerimActivity;
import com.dradadex.unfollow.ui.MainActivity;

/**
 * Opens GeriTakipEtmediklerimActivity after logging "geriTakipEtmediklerimClicked" with the
 * premium status. The event is sent on every click, before navigation begins.
 */
public final class GeriTakipEtmediklerimClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public GeriTakipEtmediklerimClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The isPremium value is read from the activity at the moment of the click, so it reflects
        // the current premium status rather than the status when the listener was built.
        bundle.putBoolean("isPremium", BaseActivity.isPremium$default(this.activity, false, 1, null));
        FirebaseAnalytics.getInstance(this.activity).logEvent("geriTakipEtmediklerimClicked", bundle);
        // An explicit Intent that uses the activity as its context; the new screen is stacked on
        // top of MainActivity.
        this.activity.startActivity(new Intent(this.activity, GeriTakipEtmediklerimActivity.class));
    }
}
