/*
 * Logs a Firebase Analytics event each time the observed value changes, with the count built into
 * the event name. For example, 7 logs "FollowerCountInconsistent-(7)" and null logs
 * "FollowerCountInconsistent-(null)", each with an empty Bundle.
 */
package app.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.MainActivity;

public final class FollowerCountInconsistentObserver<T> implements Observer {
    public final MainActivity activity;

    public FollowerCountInconsistentObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Integer num = (Integer) o;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.activity);
        instance.logEvent("FollowerCountInconsistent-(" + num + ")", new Bundle());
    }
}
