/*
 * Stands in for Play Core's receiver of the review flow's result: the review dialog's activity sends it
 * when the flow ends, and the flow's task completes.
 */
package x8;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import m1.u_2;

public final class b_2 extends ResultReceiver {
    private final u_2 source;

    public b_2(Handler handler, u_2 source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a(null);
    }
}
