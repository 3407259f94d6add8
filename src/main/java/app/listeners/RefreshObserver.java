/*
 * Observer that copies the emitted loading flag into the activity binding. When the flag is false,
 * it also stops the swipe-refresh spinner.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradadex.unfollow.ui.MainActivity;

public final class RefreshObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public RefreshObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean isLoading = (Boolean) it;
        // The emitted value is passed to setIsLoaded unchanged.
        MainActivity.getBinding(activity).setIsLoaded(isLoading);
        // A true value never starts the spinner; it is only turned off here.
        if (!isLoading) {
            SwipeRefreshLayout refreshLayout = MainActivity.getBinding(activity).swipeRefresh;
            refreshLayout.setRefreshing(false);
        }
    }
}
