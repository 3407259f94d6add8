/*
 * Defers reading the activity's default ViewModelProvider.Factory until invoke runs, so the
 * producer can be built before the activity is attached to its Application. invoke then checks
 * that the factory is not null and returns it.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NewFollowersActivityFactoryProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public NewFollowersActivityFactoryProducer(ComponentActivity activity) {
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
