/*
 * Click listener for a whole follower row. It opens SubscriptionActivity, but only when the
 * adapter is not in premium mode; premium users' taps do nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradadex.unfollow.ui.SubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final FollowerListAdapter adapter;

    public SubscriptionClickListener(FollowerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        if (!adapter.isPremium) {
            // The adapter's context starts the activity.
            Context context = adapter.context;
            context.startActivity(new Intent(context, SubscriptionActivity.class));
        }
    }
}
