package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;

import qb.a_2;

import rb.e_2;

/**
 * Hands over the activity's own store, so the view model survives configuration changes.
 */
public final class ViewModelStoreProvider extends e_2 implements a_2 {
    public final ComponentActivity activity;

    @Override
    public Object a() {
        return activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
