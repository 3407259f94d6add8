/*
 * Stand-in for the Firebase components' provider (not served) that builds the frequency capper's store
 * (app.limiter.f_2) from a Context.
 */
package f9;

import android.content.Context;

import app.limiter.f_2;
import da.b_2;

public final class l_2 implements b_2<f_2> {
    private final Context context;

    public l_2(Context context) {
        this.context = context;
    }

    @Override
    public f_2 get() {
        return new f_2(context);
    }
}
