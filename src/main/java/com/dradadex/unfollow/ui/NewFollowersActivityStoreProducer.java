/*
 * Defers reading the activity's ViewModelStore until invoke runs, because a ComponentActivity
 * refuses to hand out its store before it is attached to its Application. invoke fails with the
 * name viewModelStore if it gets null.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NewFollowersActivityStoreProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public NewFollowersActivityStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
