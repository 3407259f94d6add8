/*
 * Hands ViewModelLazy the activity's ViewModelStore, where the created view model is kept so the
 * same instance survives configuration changes; if the store comes back null, it fails with
 * NullPointerException.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MyBlockingsActivityStoreProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public MyBlockingsActivityStoreProducer(ComponentActivity activity) {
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
