/*
 * Stands in for Play Billing's ProxyBillingActivity, which shows the store's purchase screen. With no
 * store to pay, the flow ends at once without a purchase: it broadcasts "canceled" to the billing client.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendBroadcast(new Intent(d2.s_2.ACTION).setPackage(getPackageName())
                .putExtra("RESPONSE_CODE", 1)
                .putExtra("DEBUG_MESSAGE", "The billing flow ended without a purchase."));
        finish();
    }
}
