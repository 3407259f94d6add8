/*
 * Wraps a ComponentActivity as a zero-argument Kotlin function that returns the activity's
 * ViewModelStore each time it is invoked, not when constructed.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.activity = activity;
    }
}
