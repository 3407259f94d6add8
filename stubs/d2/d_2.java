/*
 * Stands in for Play Billing's BillingFlowParams: whether a SKU names its package (a), account id (b),
 * SKU to replace (c), its purchase token (d), profile id (e), proration mode (f), the SKUs (g), vr (h).
 */
package d2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public List<SkuDetails> g;
    public boolean h;
}
