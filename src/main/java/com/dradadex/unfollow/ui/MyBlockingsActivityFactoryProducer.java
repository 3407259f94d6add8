/*
 * Supplies the activity's default ViewModelProvider.Factory when ViewModelLazy first creates the
 * view model. The null check throws NullPointerException rather than handing ViewModelLazy a null
 * factory, and the factory is read at each invoke.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MyBlockingsActivityFactoryProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public MyBlockingsActivityFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
