package app.listeners;

import android.util.Log;

import app.binding.ActivitySubscriptionBinding;

import com.android.billingclient.api.SkuDetails;
import com.dradadex.unfollow.ui.SubscriptionActivity;

import java.util.List;

public final class SkuDetailsListener implements d2.g_2 {
    public final SubscriptionActivity activity;

    public SkuDetailsListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d2.e_2 result, List<SkuDetails> list) {
        List<?> skus;
        if (result.a != 0) {
            Log.e("LOG_TAG", result.b);
        } else {
            if (list == null) {
                skus = jb.h_2.q;
            } else {
                skus = list;
            }
            if (!skus.isEmpty() && list != null) {
                SubscriptionActivity subscriptionActivity = this.activity;
                subscriptionActivity.skuDetailsList = list;
                for (SkuDetails skuDetails : list) {
                    String sku = skuDetails.b();
                    if (!y5.u_2.a(sku, subscriptionActivity.weeklySku2) && !y5.u_2.a(sku, subscriptionActivity.weeklySku1) && !y5.u_2.a(sku, subscriptionActivity.weeklySku3)) {
                        if (!y5.u_2.a(sku, subscriptionActivity.monthlySku2) && !y5.u_2.a(sku, subscriptionActivity.monthlySku1) && !y5.u_2.a(sku, subscriptionActivity.monthlySku3)) {
                            if (y5.u_2.a(sku, subscriptionActivity.yearlySku2) || y5.u_2.a(sku, subscriptionActivity.yearlySku1) || y5.u_2.a(sku, subscriptionActivity.yearlySku3)) {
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
