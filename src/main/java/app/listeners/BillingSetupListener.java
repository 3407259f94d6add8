/*
 * Handles the billing client's setup result for SubscriptionActivity. On response code 0 it picks
 * three subscription SKU ids from the activity according to selectedTabIndex and stores them in
 * the activity's tabProductIdList. It then queries their "subs" details, with a SkuDetailsListener
 * built on the same activity receiving the answer. The paths that do not return early call that
 * listener directly with a fallback result and a null list. b() is an empty override.
 */
package app.listeners;

import android.text.TextUtils;

import com.dradadex.unfollow.ui.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements d2.c_2 {

    public final SubscriptionActivity activity;

    public BillingSetupListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(d2.e_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only response code 0 starts the query; any other code returns without touching the
        // activity.
        if (billingResult.a == 0) {
            SubscriptionActivity activity = this.activity;
            // A fresh tabProductIdList is assigned on every successful setup, so ids from an
            // earlier tab do not pile up.
            ArrayList<String> skuList = new ArrayList<>();
            activity.tabProductIdList = new ArrayList<>();
            // Tab 1 picks the new monthly, yearly and three-monthly ids; any other index picks
            // weekly, yearly and monthly. For example, selectedTabIndex 0 gives [weeklySkuId,
            // yearlySkuId, monthlySkuId]. These ids are copied into tabProductIdList at indexes 0,
            // 1 and 2 in that same order.
            skuList.add(activity.selectedTabIndex == 1 ? activity.newMonthlySkuId : activity.weeklySkuId);
            skuList.add(activity.selectedTabIndex == 1 ? activity.newYearlySkuId : activity.yearlySkuId);
            skuList.add(activity.selectedTabIndex == 1 ? activity.newThreeMonthlySkuId : activity.monthlySkuId);
            List<String> tabProductIdList = activity.tabProductIdList;
            // Each read of tabProductIdList is checked for null, and a null value throws an
            // uninitialized-property exception that names it.
            if (tabProductIdList != null) {
                tabProductIdList.add(skuList.get(0));
                List<String> tabProductIdList2 = activity.tabProductIdList;
                if (tabProductIdList2 != null) {
                    tabProductIdList2.add(skuList.get(1));
                    List<String> tabProductIdList3 = activity.tabProductIdList;
                    if (tabProductIdList3 != null) {
                        tabProductIdList3.add(skuList.get(2));
                        // Query the subscription details of the selected SKUs.
                        ArrayList<String> skusToQuery = new ArrayList<>(skuList);
                        com.android.billingclient.api.BillingClient billingClient = activity.billingClient;
                        // billingClient must be assigned before this callback fires; a null value
                        // throws naming "billingClient" and no query is made.
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        SkuDetailsListener skuDetailsListener = new SkuDetailsListener(activity);
                        com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) billingClient;
                        d2.e_2 result;
                        // When a() returns false, nothing is queried and the listener receives
                        // d2.p_2.l with a null list.
                        if (!clientImpl.a()) {
                            result = d2.p_2.l;
                        } else if (TextUtils.isEmpty("subs")) {
                            e7.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            result = d2.p_2.f;
                        } else {
                            ArrayList<d2.r_2> skuParams = new ArrayList<>();
                            for (String sku : skusToQuery) {
                                // TextUtils.isEmpty is true for null as well as "", so an unset id
                                // field on the activity aborts the whole query with
                                // IllegalArgumentException before anything is sent.
                                if (TextUtils.isEmpty(sku)) {
                                    throw new IllegalArgumentException("SKU must be set.");
                                }
                                skuParams.add(new d2.r_2(sku));
                            }
                            // The request is given a 30000 ms limit. A non-null Future ends the
                            // method here without calling skuDetailsListener directly. A null
                            // Future falls through and reports the result of c().
                            if ((Future) clientImpl.f(new d2.j_2(clientImpl, "subs", skuParams, skuDetailsListener), 30000L, new d2.m_2(skuDetailsListener)) != null) {
                                return;
                            }
                            result = clientImpl.c();
                        }
                        // This is reached from the a() check and from the null-Future branch, and
                        // in both cases the result comes with a null details list.
                        skuDetailsListener.a(result, null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tabProductIdList");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tabProductIdList");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tabProductIdList");
            throw null;
        }
    }
}
