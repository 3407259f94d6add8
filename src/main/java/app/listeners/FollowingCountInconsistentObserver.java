/*
 * Observer for an Integer count that sends one Firebase Analytics event per change. It uses the
 * activity as the Context for the analytics instance and sends no parameters.
 */
package app.listeners;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.MainActivity;

/**
 * Every count gets its own event name: 42 logs "FollowingCountInconsistent-(42)" and null logs
 * "FollowingCountInconsistent-(null)".
 */
public final class FollowingCountInconsistentObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public FollowingCountInconsistentObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Integer followingCount = (Integer) it;
        // getInstance is called on every change instead of being cached in a field. The empty
        // Bundle means the count exists only in the event name.
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
        firebase.logEvent("FollowingCountInconsistent-(" + followingCount + ")", new Bundle());
    }
}
