/*
 * Stand-in for the Firebase components' provider (not served) that builds the frequency capper's store
 * (app.limiter.f_2) from a Context.
 */
package f9;

import android.content.Context;

import javax.inject.Provider;

import app.limiter.f_2;

public final class CapperStoreProvider implements Provider<f_2> {
    private final Context context;

    public CapperStoreProvider(Context context) {
        this.context = context;
    }

    @Override
    public f_2 get() {
        return new f_2(context);
    }
}
