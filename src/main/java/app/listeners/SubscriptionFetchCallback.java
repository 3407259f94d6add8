/*
 * Decides which subscription tabs SubscriptionActivity shows. The first request must succeed and
 * return an Authorization header. That header is then sent through a PlayBillingApiInterface built
 * here to fetch the user's subscriptions, and the type of the first one picks the tab labels.
 * Transport failures, unsuccessful responses and a missing header fall back to showDefaultOptions.
 * Both paths create a billing client on the activity, start it with a BillingSetupListener and
 * select the second tab.
 */
package app.listeners;

import api.PlayBillingApiInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pribevan.base.ws.playbillingapi.models.Subscription;
import com.dradadex.unfollow.R;
import com.dradadex.unfollow.ui.SubscriptionActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import network.RetrofitBuilders;
import network.RetrofitServices;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SubscriptionFetchCallback implements Callback<Void> {
    public final SubscriptionActivity activity;

    public SubscriptionFetchCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        showDefaultOptions();
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        String authorization;
        // Only a successful response that carries an Authorization header goes on; anything else
        // drops to showDefaultOptions at the end.
        if (response.isSuccessful()) {
            Headers headers = response.raw().headers();
            if ((headers == null ? null : headers.get("Authorization")) != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lenient mode lets Gson accept JSON that strict parsing would reject, such as
                // unquoted names.
                gsonBuilder.setLenient();
                Gson gson = gsonBuilder.create();
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.interceptors().add(loggingInterceptor);
                TimeUnit timeUnit = TimeUnit.MINUTES;
                clientBuilder.connectTimeout(1L, timeUnit);
                clientBuilder.writeTimeout(1L, timeUnit);
                clientBuilder.readTimeout(1L, timeUnit);
                OkHttpClient client = clientBuilder.build();
                // A new OkHttp client and Retrofit instance are built on every qualifying first
                // response; nothing is kept between calls.
                Retrofit.Builder retrofitBuilder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
                retrofitBuilder.client(client);
                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                PlayBillingApiInterface subscriptionApi = (PlayBillingApiInterface) RetrofitServices.create(retrofitBuilder.converterFactories(), converterFactory,
                        retrofitBuilder, PlayBillingApiInterface.class, "retrofit.create(PlayBill\u2026ApiInterface::class.java)");
                Headers responseHeaders = response.raw().headers();
                if (responseHeaders == null) {
                    authorization = null;
                } else {
                    authorization = responseHeaders.get("Authorization");
                }
                // This check cannot fail here, because the same headers were already tested
                // non-null above.
                Intrinsics.checkNotNull(authorization);
                // A network failure or an unsuccessful subscriptions response falls back to the
                // default tabs.
                subscriptionApi.getSubscriptions(authorization).enqueue(new Callback<List<Subscription>>() {
                    @Override
                    public void onFailure(Call<List<Subscription>> subscriptionsCall, Throwable t) {
                        SubscriptionFetchCallback.this.showDefaultOptions();
                    }

                    @Override
                    public void onResponse(Call<List<Subscription>> subscriptionsCall, Response<List<Subscription>> subscriptionsResponse) {
                        if (subscriptionsResponse.isSuccessful()) {
                            List<Subscription> subscriptions = subscriptionsResponse.body();
                            // A null or empty body does nothing at all: no tabs are added and no
                            // billing client is created.
                            if (!(subscriptions == null || subscriptions.isEmpty())) {
                                SubscriptionActivity subscriptionActivity = SubscriptionFetchCallback.this.activity;
                                // The first subscription's type is stored as selectedTabIndex and
                                // then picks the tab set. Type 0 gives weekly, yearly and monthly.
                                // Type 1 gives monthly, yearly and a monthly label prefixed with
                                // "3 ". Any other type adds no tabs.
                                subscriptionActivity.selectedTabIndex = subscriptions.get(0).getType();
                                SubscriptionActivity subscriptionActivity2 = SubscriptionFetchCallback.this.activity;
                                int type = subscriptionActivity2.selectedTabIndex;
                                if (type != 0) {
                                    if (type == 1) {
                                        SubscriptionActivity.addTabs(subscriptionActivity2, CollectionsKt.listOf(new String[]{subscriptionActivity2.getString(R.string.subscription_msg_monthly), SubscriptionFetchCallback.this.activity.getString(R.string.subscription_msg_yearly), "3 " + SubscriptionFetchCallback.this.activity.getString(R.string.subscription_msg_monthly)}));
                                    }
                                } else {
                                    SubscriptionActivity.addTabs(subscriptionActivity2, CollectionsKt.listOf(new String[]{subscriptionActivity2.getString(R.string.subscription_msg_weekly), SubscriptionFetchCallback.this.activity.getString(R.string.subscription_msg_yearly), SubscriptionFetchCallback.this.activity.getString(R.string.subscription_msg_monthly)}));
                                }
                                // Index 1 is selected whatever the type. For type 0 that is the
                                // yearly tab, while selectedTabIndex stays 0.
                                SubscriptionActivity.getBinding(SubscriptionFetchCallback.this.activity).subscriptionTypeTabLayout
                                        .selectTab(SubscriptionActivity.getBinding(SubscriptionFetchCallback.this.activity).subscriptionTypeTabLayout.getTabAt(1), true);
                                SubscriptionActivity activity = SubscriptionFetchCallback.this.activity;
                                // Here the billing client is created only after the tabs are
                                // added, and it is stored in activity.billingClient before b is
                                // called.
                                com.android.billingclient.api.b_2 billingClient = new com.android.billingclient.api.b_2(null, activity, activity);
                                activity.billingClient = billingClient;
                                billingClient.b(new BillingSetupListener(activity));
                            }
                        } else {
                            SubscriptionFetchCallback.this.showDefaultOptions();
                        }
                    }
                });
                // Returning here stops the fallback below from also running while the
                // subscriptions request is still pending.
                return;
            }
        }
        showDefaultOptions();
    }

    /**
     * Fallback for outer failures and for a failed or unsuccessful subscriptions call. It sets
     * selectedTabIndex to 1 and creates and starts the billing client before adding tabs. It then
     * adds monthly, yearly and "3 " monthly labels and selects the second one, the yearly tab.
     */
    public final void showDefaultOptions() {
        SubscriptionActivity subscriptionActivity = this.activity;
        subscriptionActivity.selectedTabIndex = 1;
        com.android.billingclient.api.b_2 billingClient = new com.android.billingclient.api.b_2(null, subscriptionActivity, subscriptionActivity);
        subscriptionActivity.billingClient = billingClient;
        billingClient.b(new BillingSetupListener(subscriptionActivity));
        SubscriptionActivity subscriptionActivity2 = this.activity;
        SubscriptionActivity.addTabs(subscriptionActivity2, CollectionsKt.listOf(new String[]{subscriptionActivity2.getString(R.string.subscription_msg_monthly), this.activity.getString(R.string.subscription_msg_yearly), "3 " + this.activity.getString(R.string.subscription_msg_monthly)}));
        SubscriptionActivity.getBinding(this.activity).subscriptionTypeTabLayout.selectTab(SubscriptionActivity.getBinding(this.activity).subscriptionTypeTabLayout.getTabAt(1), true);
    }
}
