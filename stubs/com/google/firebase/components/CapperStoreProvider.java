/*
 * Stand-in for the Firebase components' provider (not served) that builds the frequency capper's store
 * (app.limiter.FrequencyStore) from a Context.
 */
package com.google.firebase.components;

import android.content.Context;

import javax.inject.Provider;

import app.limiter.FrequencyStore;

public final class CapperStoreProvider implements Provider<FrequencyStore> {
    private final Context context;

    public CapperStoreProvider(Context context) {
        this.context = context;
    }

    @Override
    public FrequencyStore get() {
        return new FrequencyStore(context);
    }
}
