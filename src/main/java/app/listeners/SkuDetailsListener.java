/*
 * Receives a list of SkuDetails for SubscriptionActivity, stores it on the activity and writes
 * each entry's a() text into the weekly, monthly or yearly price view. A nonzero result.a only
 * logs result.b. Otherwise it fills whichever prices match and clears the loading flag.
 */
package app.listeners;

import android.util.Log;

import app.binding.ActivitySubscriptionBinding;

import com.android.billingclient.api.SkuDetails;
import com.dradadex.unfollow.ui.SubscriptionActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsListener implements d2.g_2 {
    public final SubscriptionActivity activity;

    public SkuDetailsListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d2.e_2 result, List<SkuDetails> list) {
        List<?> skus;
        // A nonzero result.a skips both the price update and the loading reset.
        if (result.a != 0) {
            Log.e("LOG_TAG", result.b);
        } else {
            if (list == null) {
                skus = CollectionsKt.emptyList();
            } else {
                skus = list;
            }
            // A null or empty list leaves skuDetailsList and the price views unchanged, but
            // loading is still cleared below.
            if (!skus.isEmpty() && list != null) {
                SubscriptionActivity subscriptionActivity = this.activity;
                subscriptionActivity.skuDetailsList = list;
                for (SkuDetails skuDetails : list) {
                    String sku = skuDetails.b();
                    // Each older id shares a view with a newer one: weeklySkuId or newMonthlySkuId
                    // fills priceWeekly, monthlySkuId or newThreeMonthlySkuId fills priceMonthly,
                    // and yearlySkuId or newYearlySkuId fills priceYearly. For example, an entry
                    // whose b() equals newMonthlySkuId sets priceWeekly. Unmatched ids are
                    // skipped, and a later match overwrites an earlier one.
                    if (!Intrinsics.areEqual(sku, subscriptionActivity.weeklySkuId) && !Intrinsics.areEqual(sku, subscriptionActivity.newMonthlySkuId)) {
                        if (!Intrinsics.areEqual(sku, subscriptionActivity.monthlySkuId) && !Intrinsics.areEqual(sku, subscriptionActivity.newThreeMonthlySkuId)) {
                            if (Intrinsics.areEqual(sku, subscriptionActivity.yearlySkuId) || Intrinsics.areEqual(sku, subscriptionActivity.newYearlySkuId)) {
                                ActivitySubscriptionBinding binding = subscriptionActivity.binding;
                                binding.priceYearly.setText(skuDetails.a());
                            }
                        } else {
                            ActivitySubscriptionBinding binding = subscriptionActivity.binding;
                            binding.priceMonthly.setText(skuDetails.a());
                        }
                    } else {
                        ActivitySubscriptionBinding binding = subscriptionActivity.binding;
                        binding.priceWeekly.setText(skuDetails.a());
                    }
                }
            }
            SubscriptionActivity.getBinding(this.activity).setLoading(Boolean.FALSE);
        }
    }
}
