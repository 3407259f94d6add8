/*
 * Swipe-refresh handler for MainActivity. Every step goes through the activity: its analytics
 * instance, its MainViewModel and its restorePurchases method.
 */
package app.listeners;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.DeleteAllSuspend;
import app.viewmodel.MainViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Pull-to-refresh handler. It runs in this order: log the event, call postCompleted, pass
 * DeleteAllSuspend with the view model's coroutine scope to BuildersKt.launch, then restorePurchases.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MainActivity activity;

    public RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        MainActivity activity = this.activity;
        FirebaseAnalytics.getInstance(activity).logEvent("refreshScreenCalled", new Bundle());
        // postCompleted is called before the coroutine is launched.
        activity.getViewModel().postCompleted();
        MainViewModel viewModel = activity.getViewModel();
        // launch returns at once. DeleteAllSuspend runs in viewModel.coroutineScope with no extra
        // context and default start, so restorePurchases below can begin before it finishes.
        BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllSuspend(viewModel, null));
        activity.restorePurchases();
    }
}
