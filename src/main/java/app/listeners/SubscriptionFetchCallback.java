package app.listeners;

import api.PlayBillingApiInterface;

import com.pribevan.base.ws.playbillingapi.models.Subscription;
import com.dradadex.unfollow.R;
import com.dradadex.unfollow.ui.SubscriptionActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import network.RetrofitBuilders;
import network.RetrofitServices;
import util.CollectionUtils;

public final class SubscriptionFetchCallback implements pc.d_2<Void> {
    public final SubscriptionActivity activity;

    public SubscriptionFetchCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(pc.b_2<Void> call, Throwable t) {
        showDefaultOptions();
    }

    @Override
    public void b(pc.b_2<Void> call, pc.b0_2<Void> response) {
        String authorization;
        if (response.b()) {
            cc.s_2 headers = response.a.v;
            if ((headers == null ? null : headers.c("Authorization")) != null) {
                la.k_2 gsonBuilder = new la.k_2();
                gsonBuilder.j = true;
                la.j_2 gson = gsonBuilder.a();
                nc.a_2 loggingInterceptor = new nc.a_2();
                loggingInterceptor.c = 4;
                cc.x_2.b_2 clientBuilder = new cc.x_2.b_2();
                clientBuilder.d.add(loggingInterceptor);
                TimeUnit timeUnit = TimeUnit.MINUTES;
                clientBuilder.t = dc.b_2.c("timeout", 1L, timeUnit);
                clientBuilder.v = dc.b_2.c("timeout", 1L, timeUnit);
                clientBuilder.u = dc.b_2.c("timeout", 1L, timeUnit);
                cc.x_2 client = new cc.x_2(clientBuilder);
                pc.c0_2.b_2 retrofitBuilder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
                retrofitBuilder.b = client;
                qc.a_2 converterFactory = new qc.a_2(gson);
                PlayBillingApiInterface subscriptionApi = (PlayBillingApiInterface) RetrofitServices.create(retrofitBuilder.d, converterFactory,
                        retrofitBuilder, PlayBillingApiInterface.class, "retrofit.create(PlayBill\u2026ApiInterface::class.java)");
                cc.s_2 responseHeaders = response.a.v;
                if (responseHeaders == null) {
                    authorization = null;
                } else {
                    authorization = responseHeaders.c("Authorization");
                }
                y5.u_2.c(authorization);
                subscriptionApi.getSubscriptions(authorization).u(new pc.d_2<List<Subscription>>() {
                    @Override
                    public void a(pc.b_2<List<Subscription>> subscriptionsCall, Throwable t) {
                        SubscriptionFetchCallback.this.showDefaultOptions();
                    }

                    @Override
                    public void b(pc.b_2<List<Subscription>> subscriptionsCall, pc.b0_2<List<Subscription>> subscriptionsResponse) {
                        if (subscriptionsResponse.b()) {
                            List<Subscription> subscriptions = subscriptionsResponse.b;
                            if (!(subscriptions == null || subscriptions.isEmpty())) {
                                SubscriptionActivity subscriptionActivity = SubscriptionFetchCallback.this.activity;
                                subscriptionActivity.selectedTabIndex = subscriptions.get(0).getType();
                                SubscriptionActivity subscriptionActivity2 = SubscriptionFetchCallback.this.activity;
                                int type = subscriptionActivity2.selectedTabIndex;
                                if (type != 0) {
                                    if (type == 1) {
                                        SubscriptionActivity.addTabs(subscriptionActivity2, CollectionUtils.listOf(new String[]{subscriptionActivity2.getString(R.string.subscription_msg_monthly), SubscriptionFetchCallback.this.activity.getString(R.string.subscription_msg_yearly), "3 " + SubscriptionFetchCallback.this.activity.getString(R.string.subscription_msg_monthly)}));
                                    }
                                } else {
                                    SubscriptionActivity.addTabs(subscriptionActivity2, CollectionUtils.listOf(new String[]{subscriptionActivity2.getString(R.string.subscription_msg_weekly), SubscriptionFetchCallback.this.activity.getString(R.string.subscription_msg_yearly), SubscriptionFetchCallback.this.activity.getString(R.string.subscription_msg_monthly)}));
                                }
                                SubscriptionActivity.getBinding(SubscriptionFetchCallback.this.activity).tabLayout
                                        .j(SubscriptionActivity.getBinding(SubscriptionFetchCallback.this.activity).tabLayout.g(1), true);
                                SubscriptionActivity activity = SubscriptionFetchCallback.this.activity;
                                com.android.billingclient.api.b_2 billingClient = new com.android.billingclient.api.b_2(null, activity, activity);
                                activity.billingClient = billingClient;
                                billingClient.b(new BillingSetupListener(activity));
                            }
                        } else {
                            SubscriptionFetchCallback.this.showDefaultOptions();
                        }
                    }
                });
                return;
            }
        }
        showDefaultOptions();
    }

    public final void showDefaultOptions() {
        SubscriptionActivity subscriptionActivity = this.activity;
        subscriptionActivity.selectedTabIndex = 1;
        com.android.billingclient.api.b_2 billingClient = new com.android.billingclient.api.b_2(null, subscriptionActivity, subscriptionActivity);
        subscriptionActivity.billingClient = billingClient;
        billingClient.b(new BillingSetupListener(subscriptionActivity));
        SubscriptionActivity subscriptionActivity2 = this.activity;
        SubscriptionActivity.addTabs(subscriptionActivity2, CollectionUtils.listOf(new String[]{subscriptionActivity2.getString(R.string.subscription_msg_monthly), this.activity.getString(R.string.subscription_msg_yearly), "3 " + this.activity.getString(R.string.subscription_msg_monthly)}));
        SubscriptionActivity.getBinding(this.activity).tabLayout.j(SubscriptionActivity.getBinding(this.activity).tabLayout.g(1), true);
    }
}
