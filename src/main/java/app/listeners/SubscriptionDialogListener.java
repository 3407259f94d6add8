/*
 * Dialog button handler for StatisticsActivity that opens SubscriptionActivity, ignoring both the
 * dialog and the pressed button, so every button it is attached to does the same thing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.dradadex.unfollow.ui.StatisticsActivity;
import com.dradadex.unfollow.ui.SubscriptionActivity;

public final class SubscriptionDialogListener implements DialogInterface.OnClickListener {

    public final StatisticsActivity activity;

    public SubscriptionDialogListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.startActivity(new Intent(this.activity, SubscriptionActivity.class));
    }
}
