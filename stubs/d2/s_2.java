/*
 * Stands in for Play Billing's receiver of purchase updates: the billing flow's activity broadcasts how
 * the flow ended and the receiver hands it to the app's listener (a).
 */
package d2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class s_2 extends BroadcastReceiver {
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";
    public final f_2 a;

    public s_2(f_2 listener) {
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e_2 result = new e_2();
        result.a = intent.getIntExtra("RESPONSE_CODE", 6);
        result.b = intent.getStringExtra("DEBUG_MESSAGE");
        // the stand-in store sells nothing, so a flow brings no purchases
        a.i(result, null);
    }
}
