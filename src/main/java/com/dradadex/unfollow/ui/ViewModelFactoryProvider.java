package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;

import qb.a_2;

import rb.e_2;

/**
 * Hands the activity's default factory to the lazy view model, read only when first needed.
 */
public final class ViewModelFactoryProvider extends e_2 implements a_2 {
    public final ComponentActivity activity;

    @Override
    public Object a() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
