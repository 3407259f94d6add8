/*
 * Stands in for Play Billing's tasks for the older buy-intent calls and for acknowledging a purchase,
 * run by the client b_2 against the stand-in store. The store sells nothing, so it owns no purchase to
 * acknowledge.
 */
package d2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Bundle> {
    private final com.android.billingclient.api.b_2 client;
    private final SkuDetails sku;
    private final String type;
    private final b_2 acknowledgeListener;

    /** A buy intent that replaces a subscription. */
    public h_2(com.android.billingclient.api.b_2 client, d_2 params, SkuDetails sku) {
        this(client, sku, sku.c(), null);
    }

    /** A buy intent. */
    public h_2(com.android.billingclient.api.b_2 client, SkuDetails sku, String type) {
        this(client, sku, type, null);
    }

    /** Acknowledges the purchase of the token in the params. */
    public h_2(com.android.billingclient.api.b_2 client, a_2 params, b_2 listener) {
        this(client, null, null, listener);
    }

    private h_2(com.android.billingclient.api.b_2 client, SkuDetails sku, String type, b_2 acknowledgeListener) {
        this.client = client;
        this.sku = sku;
        this.type = type;
        this.acknowledgeListener = acknowledgeListener;
    }

    @Override
    public Bundle call() {
        if (acknowledgeListener != null) {
            client.store.main.post(() -> acknowledgeListener.a(p_2.ITEM_NOT_OWNED));
            return null;
        }
        return client.store.buyIntent(sku.b(), type);
    }
}
