/*
 * Observer that reacts only when the emitted throwable is an OutOfMemoryError. It shows an
 * out-of-memory dialog and logs an "OutOfMemoryMessageShown" Analytics event with no parameters.
 * Null and every other throwable are ignored.
 */
package app.listeners;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.R;
import com.dradadex.unfollow.ui.MainActivity;

import dialog.DefaultClickListener;

public final class OutOfMemoryObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public OutOfMemoryObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Throwable throwable = (Throwable) it;
        // A null value fails the instanceof test, so the explicit null check only makes that case
        // plain.
        if ((throwable != null ? throwable instanceof OutOfMemoryError : false)) {
            String title = activity.getString(R.string.app_name);
            String message = activity.getString(R.string.warn_msg_ws_out_of_memory_error);
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
                builder.show();
            } catch (Exception e) {
            }
            // This runs after the try, so the event is logged even when the dialog could not be
            // shown.
            FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
            firebase.logEvent("OutOfMemoryMessageShown", new Bundle());
        }
    }
}
