/*
 * Reacts to a billing result for SubscriptionActivity. When result.a is 0, it starts MainActivity
 * with fixed intent flags and finishes the subscription screen. Any other value only logs result.b
 * and leaves the screen open.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.dradadex.unfollow.ui.MainActivity;
import com.dradadex.unfollow.ui.SubscriptionActivity;

public final class SubscriptionBillingListener implements d2.b_2 {
    public final SubscriptionActivity activity;

    public SubscriptionBillingListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d2.e_2 result) {
        if (result.a == 0) {
            SubscriptionActivity subscriptionActivity = this.activity;
            Intent intent = new Intent(subscriptionActivity, MainActivity.class);
            intent.setFlags(805306368);
            subscriptionActivity.startActivity(intent);
            // Finishing after startActivity keeps the subscription screen from staying open behind
            // MainActivity.
            subscriptionActivity.finish();
            return;
        }
        Log.e("LOG_TAG", result.b);
    }
}
