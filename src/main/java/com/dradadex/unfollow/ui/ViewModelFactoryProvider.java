/*
 * Wraps a ComponentActivity as a zero-argument Kotlin function whose each call returns that
 * activity's default ViewModel provider factory, read at call time rather than at construction.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.activity = activity;
    }
}
