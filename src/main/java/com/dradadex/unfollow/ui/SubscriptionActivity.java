/*
 * Runs the premium subscription screen: a two-page promo pager with dot indicators, product tabs,
 * a subscribe button that starts a Play Billing purchase flow, and a restore link that checks
 * owned subscriptions against a remote verification server. onCreate builds the UI, wires every
 * click handler and sends an initial login whose response goes to SubscriptionFetchCallback. The
 * subscribe handler maps the selected tab to a SkuDetails entry, builds launch parameters and an
 * extras bundle, waits up to five seconds for the buy bundle, and opens ProxyBillingActivity with
 * it. Purchase results delivered to i() are saved to the FILE_PREFS preferences, acknowledged when
 * needed, and otherwise lead back to MainActivity. Restore and verification share
 * verifyServerAuthorizationToken, which a successful login fills and verifyPurchase sends, and
 * pendingRestoreCount, which counts verifications still expected.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivitySubscriptionBinding;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import api.PlayBillingApiInterface;

import app.listeners.PremiumPagerAdapter;
import app.listeners.SubscriptionFetchCallback;
import app.listeners.SubscriptionBillingListener;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.pribevan.base.ws.playbillingapi.models.LoginRequest;
import com.pribevan.base.ws.playbillingapi.models.SubscriptionPurchase;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.R;

import d2.e_2;
import d2.f_2;
import d2.p_2;
import d2.v_2;

import dialog.DefaultClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import network.RetrofitBuilders;
import network.RetrofitServices;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferencesHolder;

/**
 * Activity that displays Premium Membership Page with purchasing and verifications.
 */
public final class SubscriptionActivity extends AppCompatActivity implements f_2 {
    public static final int initialRetryCode = 0;
    /**
     * Play Billing's reserved static test product ids.
     */
    public final String testPurchasedSkuId = "android.test.purchased";
    public final String testCanceledSkuId = "android.test.canceled";
    public final String testUnavailableSkuId = "android.test.item_unavailable";

    /**
     * Subscription product ids under the app's package namespace; a second group follows below.
     */
    public final String weeklySkuId = "com.dradadex.unfollow.weekly";
    public final String monthlySkuId = "com.dradadex.unfollow.monthly";
    public final String yearlySkuId = "com.dradadex.unfollow.yearly";

    public final String newMonthlySkuId = "com.dradadex.unfollow.newmonthly";
    public final String newThreeMonthlySkuId = "com.dradadex.unfollow.newthreemonthly";
    public final String newYearlySkuId = "com.dradadex.unfollow.newyearly";

    /**
     * Created in onCreate; every handler and addTabs reads views through it, so it is null before
     * onCreate runs.
     */
    public ActivitySubscriptionBinding binding;
    /**
     * Both the subscribe and restore handlers check it for null and a() before use, then cast it
     * to b_2 to reach its fields directly.
     */
    public com.android.billingclient.api.BillingClient billingClient;
    /**
     * Null until a login response carries an Authorization header; verifyPurchase sends it with
     * each request, and the restore handler skips the login step when it is already set.
     */
    public String verifyServerAuthorizationToken;
    /**
     * Set to the number of purchases found by a restore, decreased by one for each successful
     * verification response, and reset to 0 once a paid purchase is confirmed.
     */
    public int pendingRestoreCount;
    /**
     * Searched by the subscribe handler for the selected product; while it is null the handler
     * only shows a toast.
     */
    public List<SkuDetails> skuDetailsList;
    /**
     * Indexed by the selected tab position, so its order must match the order in which addTabs
     * added the tab titles.
     */
    public List<String> tabProductIdList;

    public int selectedTabIndex;

    public SubscriptionActivity() {
        super();
    }

    /**
     * Adds one tab per given title to the subscription type tab layout.
     */
    public static final void addTabs(SubscriptionActivity activity, List list) {
        // Tabs are appended in list order; only the first one added is selected, because
        // getTabCount() is 0 only on the first pass. For titles [A, B], A is selected and B is
        // not.
        for (String title : (List<String>) list) {
            TabLayout tabLayout = activity.binding.subscriptionTypeTabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
    }

    public static final ActivitySubscriptionBinding getBinding(SubscriptionActivity activity) {
        return activity.binding;
    }

    /**
     * Stores the purchased product and its token and marks the user as premium.
     */
    public final void savePurchase(String purchaseProductId, String purchaseToken) {
        // Writes three keys to the private FILE_PREFS file, each with its own apply(), and points
        // PreferencesHolder.sharedPreferences at that file each time. Both the purchase callback
        // i() and a confirmed restore call this, so keyIsPremium becomes true in both paths.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("FILE_PREFS", Context.MODE_PRIVATE);
        PreferencesHolder.sharedPreferences = sharedPreferences;
        sharedPreferences.edit().putString("purchaseProductId", purchaseProductId).apply();
        SharedPreferences sharedPreferences1 = getApplicationContext().getSharedPreferences("FILE_PREFS", Context.MODE_PRIVATE);
        PreferencesHolder.sharedPreferences = sharedPreferences1;
        sharedPreferences1.edit().putString("purchaseToken", purchaseToken).apply();
        SharedPreferences sharedPreferences2 = getApplicationContext().getSharedPreferences("FILE_PREFS", Context.MODE_PRIVATE);
        PreferencesHolder.sharedPreferences = sharedPreferences2;
        sharedPreferences2.edit().putBoolean("keyIsPremium", true).apply();
    }

    /**
     * Logs in to the billing verification server, then verifies the given purchase.
     */
    public final void authenticateThenVerify(final String productId, final String purchaseToken) {
        // Builds a fresh lenient Gson converter and OkHttp client on every call, with body-level
        // request logging and one-minute connect, write and read timeouts; verifyPurchase and
        // onCreate repeat the same setup.
        GsonBuilder httpBuilder = new GsonBuilder();
        httpBuilder.setLenient();
        Gson gson = httpBuilder.create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(interceptor);
        clientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        clientBuilder.writeTimeout(1, TimeUnit.MINUTES);
        clientBuilder.readTimeout(1, TimeUnit.MINUTES);
        OkHttpClient client = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
        retrofitBuilder.client(client);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        // The service interface is created from the builder and the Gson converter factory through
        // the RetrofitServices helper.
        PlayBillingApiInterface apiService = (PlayBillingApiInterface) RetrofitServices.create(retrofitBuilder.converterFactories(), converterFactory, retrofitBuilder, PlayBillingApiInterface.class, "retrofit.create(PlayBill\u2026ApiInterface::class.java)");
        String user = getString(R.string.billing_api_user);
        String password = getString(R.string.billing_api_pwd);
        // Logs in with credentials from string resources; a successful response only feeds the
        // verification of this one purchase.
        apiService.login(new LoginRequest(user, password)).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A network failure shows a dialog with the generic error text; any exception
                // while building or showing it is swallowed.
                Activity activity = SubscriptionActivity.this;
                String title = activity.getString(R.string.app_name);
                String message = SubscriptionActivity.this.getString(R.string.warn_msg_ws_unexpected_error);
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
                    builder.show();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // An unsuccessful HTTP status is ignored here: no dialog is shown and no
                // verification is attempted.
                if (response.isSuccessful()) {
                    Headers headers = response.raw().headers();
                    String authorization;
                    if (headers != null) {
                        authorization = headers.get("Authorization");
                    } else {
                        authorization = null;
                    }
                    // If the Authorization header is missing, a NullPointerException is thrown
                    // inside the callback and no verification request is made.
                    if (authorization == null) {
                        throw new NullPointerException();
                    }
                    // The token is cached before verifying, so later restores in the same activity
                    // go straight to verifyPurchase.
                    SubscriptionActivity.this.verifyServerAuthorizationToken = authorization;
                    SubscriptionActivity.this.verifyPurchase(productId, purchaseToken);
                }
            }
        });
    }

    /**
     * Asks the billing verification server for the state of the given subscription purchase.
     */
    public final void verifyPurchase(final String productId, final String purchaseToken) {
        GsonBuilder httpBuilder = new GsonBuilder();
        httpBuilder.setLenient();
        Gson gson = httpBuilder.create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(interceptor);
        clientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        clientBuilder.writeTimeout(1, TimeUnit.MINUTES);
        clientBuilder.readTimeout(1, TimeUnit.MINUTES);
        OkHttpClient client = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
        retrofitBuilder.client(client);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        PlayBillingApiInterface apiService = (PlayBillingApiInterface) RetrofitServices.create(retrofitBuilder.converterFactories(), converterFactory, retrofitBuilder, PlayBillingApiInterface.class, "retrofit.create(PlayBill\u2026ApiInterface::class.java)");
        String authorization = verifyServerAuthorizationToken;
        // Sends the cached token with the fixed package name, the product id and the purchase
        // token; the response body is parsed as a SubscriptionPurchase.
        apiService.verifySubscription(authorization, "com.dradadex.unfollow", productId, purchaseToken).enqueue(new Callback<SubscriptionPurchase>() {
            @Override
            public void onFailure(Call<SubscriptionPurchase> call, Throwable t) {
                Activity activity = SubscriptionActivity.this;
                String title = activity.getString(R.string.app_name);
                String message = SubscriptionActivity.this.getString(R.string.warn_msg_ws_unexpected_error);
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
                    builder.show();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call<SubscriptionPurchase> call, Response<SubscriptionPurchase> response) {
                if (response.isSuccessful()) {
                    // Decremented on every successful response, paid or not. For three restored
                    // items where only the third is paid, the counter goes 3, 2, 1, and the third
                    // response sets it to 0.
                    SubscriptionActivity.this.pendingRestoreCount--;
                    SubscriptionPurchase purchase = response.body();
                    // payment state 1 means the payment was received
                    if (purchase != null && purchase.getPaymentState() == 1) {
                        SubscriptionActivity.this.savePurchase(productId, purchaseToken);
                        SubscriptionActivity activity = SubscriptionActivity.this;
                        activity.pendingRestoreCount = 0;
                        String title = activity.getString(R.string.app_name);
                        String message = SubscriptionActivity.this.getString(R.string.msg_restore_purchases_succesful);
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(title);
                            builder.setMessage(message);
                            builder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
                            builder.show();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // Only 403 and 400 are handled; any other error status ends the attempt
                    // without a message.
                    int code = response.code();
                    if (code == 403) {
                        // authorization expired, log in again
                        SubscriptionActivity.this.authenticateThenVerify(productId, purchaseToken);
                    } else if (code == 400) {
                        // A 400 is logged to Firebase Analytics as InvalidPurchaseToken, carrying
                        // the product id and token, and nothing is saved.
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", productId);
                        bundle.putString("token", purchaseToken);
                        FirebaseAnalytics.getInstance(SubscriptionActivity.this).logEvent("InvalidPurchaseToken", bundle);
                    }
                }
            }
        });
    }

    /**
     * Called when the activity is starting. Initializations here.
     *
     * @param savedInstanceState the activity is reinitialized from any previously saved Bundle data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is inflated through data binding with no parent and no attach, and its root
        // becomes the content view; the binding must exist before any listener below touches
        // views.
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (ActivitySubscriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_subscription, null, false, null);
        setContentView(binding.getRoot());
        binding.setShowContent(true);

        // The back arrow and the close button both simply finish the activity.
        binding.toolbar.setTitle(getString(R.string.title_premium_ol));
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Launches the purchase flow for the selected tab's product, then logs an analytics click
        // event whether or not a flow was started.
        binding.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.android.billingclient.api.BillingClient billingClient = SubscriptionActivity.this.billingClient;
                // A flow can only start when the client exists, a() returns true and the product
                // details are loaded; otherwise only a toast is shown and no analytics event is
                // logged.
                if (billingClient == null || !billingClient.a() || SubscriptionActivity.this.skuDetailsList == null) {
                    Toast.makeText(SubscriptionActivity.this, "Subscriptions Couldn't Be Loaded!", Toast.LENGTH_LONG).show();
                } else {
                    List<String> list = SubscriptionActivity.this.tabProductIdList;
                    TabLayout tabLayout = SubscriptionActivity.this.binding.subscriptionTypeTabLayout;
                    // The tab position selects the product id, which is why tabProductIdList has
                    // to follow the tab order.
                    String selectedProductId = list.get(tabLayout.getSelectedTabPosition());

                    // find the details of the product selected in the tabs
                    List<SkuDetails> list2 = SubscriptionActivity.this.skuDetailsList;
                    // Linear search; the first entry whose b() equals the selected id wins, and
                    // when none matches selectedSku stays null, so no flow starts.
                    Iterator iterator = list2.iterator();
                    Object obj;
                    while (true) {
                        if (!iterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = iterator.next();
                        if (TextUtils.equals(selectedProductId, ((SkuDetails) obj).b())) {
                            break;
                        }
                    }
                    SkuDetails selectedSku = (SkuDetails) obj;
                    d2.d_2 flowParams;
                    if (selectedSku != null) {
                        List skuDetailsList = new ArrayList();
                        skuDetailsList.add(selectedSku);
                        if (skuDetailsList.isEmpty()) {
                            throw new IllegalArgumentException(
                                "SkuDetails must be provided.");
                        }
                        int skuDetailsList_0_i = 0;
                        int skuDetailsList_0_n = skuDetailsList.size();
                        while (skuDetailsList_0_i < skuDetailsList_0_n) {
                            if (skuDetailsList.get(skuDetailsList_0_i) == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                            skuDetailsList_0_i++;
                        }

                        // With the single SKU added above the size is 1, so the same-type and
                        // same-package checks are skipped.
                        if (skuDetailsList.size() > 1) {
                            SkuDetails extraSkuDetails = (SkuDetails) skuDetailsList.get(0);
                            String skuDetailsList_1_skuType = extraSkuDetails.c();
                            int extraSkuDetails_1_i = 0;
                            int extraSkuDetails_1_n = skuDetailsList.size();
                            while (extraSkuDetails_1_i < extraSkuDetails_1_n) {
                                SkuDetails extraSkuDetails_extraSkuDetailsList = (SkuDetails) skuDetailsList.get(extraSkuDetails_1_i);
                                if ((!skuDetailsList_1_skuType.equals("play_pass_subs") && !extraSkuDetails_extraSkuDetailsList.c().equals("play_pass_subs")) && !skuDetailsList_1_skuType.equals(extraSkuDetails_extraSkuDetailsList.c())) {
                                    throw new IllegalArgumentException(
                                        "SKUs should have the same type.");
                                }
                                extraSkuDetails_1_i++;
                            }

                            String skuDetailsList_2_packageName = extraSkuDetails.d();
                            int extraSkuDetails_2_i = 0;
                            int extraSkuDetails_2_n = skuDetailsList.size();
                            while (extraSkuDetails_2_i < extraSkuDetails_2_n) {
                                SkuDetails extraSkuDetails_extraSkuDetailsList = (SkuDetails) skuDetailsList.get(extraSkuDetails_2_i);
                                if (((!skuDetailsList_1_skuType.equals("play_pass_subs") && !extraSkuDetails_extraSkuDetailsList.c().equals("play_pass_subs")) && !skuDetailsList_2_packageName.equals(extraSkuDetails_extraSkuDetailsList.d()))) {
                                    throw new IllegalArgumentException(
                                        "All SKUs must have the same package name.");
                                }
                                extraSkuDetails_2_i++;
                            }

                        }

                        d2.d_2 newParams = new d2.d_2();
                        // Field a is true whenever d(), the value later sent as skuPackageName, is
                        // non-empty; that alone makes the extra-params check below require
                        // client.k. The remaining optional fields are cleared and g holds the SKU
                        // list.
                        newParams.a = !((SkuDetails) skuDetailsList.get(0)).d().isEmpty();
                        newParams.b = null;
                        newParams.e = null;
                        newParams.c = null;
                        newParams.d = null;
                        newParams.f = 0;
                        newParams.g = skuDetailsList;
                        newParams.h = false;
                        flowParams = newParams;
                    } else {
                        flowParams = null;
                    }

                    // With a null flowParams nothing is launched, but the analytics event below is
                    // still logged.
                    if (flowParams != null) {

                        com.android.billingclient.api.BillingClient billingClient2 = SubscriptionActivity.this.billingClient;

                        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient2;
                        // When a() is false, p_2.l is handed with a null purchase list to i on the
                        // object reached through client.d.r; the other refusal branches below
                        // report the same way.
                        if (!client.a()) {
                            e_2 billingResult2 = p_2.l;
                            ((d2.s_2) client.d.r).a.i(
                                billingResult2, null);
                        } else {
                            d2.d_2 params = flowParams;
                            ArrayList skuDetailsList2 = new ArrayList();
                            // Works on a copy of the list; the first SKU's c() value, logged as
                            // the item type, decides the subscription-support check and later the
                            // task arguments.
                            skuDetailsList2.addAll(params.g);
                            SkuDetails skuDetails = (SkuDetails) skuDetailsList2.get(0);
                            String str2 = skuDetails.c();
                            // A "subs" item needs client.h; a non-null params.c needs client.i;
                            // any extra parameter needs client.k. Each missing capability reports
                            // its own p_2 result and stops.
                            if (str2.equals("subs") && !client.h) {
                                e7.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                                e_2 billingResult3 = p_2.n;
                                ((d2.s_2) client.d.r).a.i(
                                    billingResult3, null);
                            } else if (params.c != null && !client.i) {
                                e7.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                                e_2 billingResult4 = p_2.o;
                                ((d2.s_2) client.d.r).a.i(
                                    billingResult4, null);
                            } else if ((params.h || params.b != null || params.e != null || params.f != 0 || params.a) && !client.k) {
                                e7.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                e_2 billingResult5 = p_2.g;
                                ((d2.s_2) client.d.r).a.i(
                                    billingResult5, null);
                            } else if (skuDetailsList2.size() <= 1 || client.p) {
                                // Joins the SKU descriptions with ", " for logging: items X and Y
                                // give "X, Y", with no separator after the last one.
                                String sb2 = "";
                                int i = 0;
                                while (i < skuDetailsList2.size()) {
                                    String valueOf = String.valueOf(sb2);
                                    String obj2 = String.valueOf(skuDetailsList2.get(i));
                                    sb2 = new StringBuilder(valueOf.length() + obj2.length()).append(valueOf).append(obj2).toString();
                                    if (i < skuDetailsList2.size() - 1) {
                                        String valueOf2 = String.valueOf(sb2);
                                        sb2 = valueOf2.concat(", ");
                                    }
                                    i++;
                                }
                                int length = sb2.length();
                                int length2 = str2.length();
                                // The 41 added to the builder capacity covers the fixed text
                                // around the SKU list and type; it only presizes the builder.
                                e7.a_2.a("BillingClient", new StringBuilder(length + 41 + length2).append("Constructing buy intent for ").append(sb2).append(", item type: ").append(str2).toString());
                                e_2 failureResult;
                                // Labelled block so a refusal found while building the extras can
                                // break out with failureResult set and skip the launch.
                                launch:
                                {
                                    Callable task;
                                    // With client.k an extras bundle is built and a y_2 task
                                    // receives it; without it an h_2 task is created from params
                                    // and the SKU, and because params.c is null here, the
                                    // constructor taking the SKU and type is used.
                                    if (client.k) {
                                        boolean isSubscriptionUpdate = client.l;
                                        boolean willQueryPurchasesFromPlayBillingLib = client.q;
                                        String str4 = client.b;
                                        List list4 = skuDetailsList2;
                                        Bundle bundle = new Bundle();
                                        boolean z = isSubscriptionUpdate;
                                        bundle.putString("playBillingLibraryVersion", str4);
                                        // Optional values go into the bundle only when they are
                                        // set; as built above, f is 0 and b, e, c and d are null,
                                        // so none of them are added.
                                        int i2 = params.f;
                                        if (i2 != 0) {
                                            bundle.putInt("prorationMode", i2);
                                        }
                                        if (!TextUtils.isEmpty(params.b)) {
                                            bundle.putString("accountId", params.b);
                                        }
                                        if (!TextUtils.isEmpty(params.e)) {
                                            bundle.putString("obfuscatedProfileId", params.e);
                                        }
                                        if (params.h) {
                                            bundle.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(params.c)) {
                                            bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{params.c})));
                                        }
                                        if (!TextUtils.isEmpty(params.d)) {
                                            bundle.putString("oldSkuPurchaseToken", params.d);
                                        }
                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // enablePendingPurchases is added only when both client.l
                                        // and client.q are true.
                                        if (z && willQueryPurchasesFromPlayBillingLib) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        // Per-SKU lists: tokens, offer id tokens, offer ids and
                                        // offer types.
                                        ArrayList arrayList = new ArrayList();
                                        int i3 = 0;
                                        ArrayList arrayList2 = new ArrayList();
                                        ArrayList arrayList3 = new ArrayList();
                                        ArrayList arrayList4 = new ArrayList();
                                        int size = list4.size();
                                        boolean z2 = false;
                                        boolean z3 = false;
                                        // Every SKU adds an entry to the offer id token, offer id
                                        // and offer type lists, even an empty one, so those lists
                                        // stay aligned by index with the SKU list; the flags
                                        // record whether any entry is non-empty.
                                        for (int i4 = 0; i4 < size; i4++) {
                                            SkuDetails skuDetails2 = (SkuDetails) list4.get(i4);
                                            if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                                                arrayList.add(skuDetails2.b.optString("skuDetailsToken"));
                                            }
                                            String skuDetailsToken = skuDetails2.a;
                                            String optString = "";
                                            // offer_id_token is read by parsing the a string as
                                            // JSON; if it does not parse, an empty string is
                                            // stored.
                                            try {
                                                optString = new JSONObject(skuDetailsToken).optString("offer_id_token");
                                            } catch (JSONException unused) {
                                            }
                                            String optString2 = skuDetails2.b.optString("offer_id");
                                            int optInt = skuDetails2.b.optInt("offer_type");
                                            arrayList2.add(optString);
                                            if (!TextUtils.isEmpty(optString)) {
                                                z2 = true;
                                            }
                                            arrayList3.add(optString2);
                                            if (!TextUtils.isEmpty(optString2)) {
                                                z3 = true;
                                            }
                                            arrayList4.add(Integer.valueOf(optInt));
                                            // i3 turns 1 as soon as any SKU has a non-zero
                                            // offer_type, and then the full type list is sent.
                                            i3 |= optInt != 0 ? 1 : 0;
                                        }
                                        if (!arrayList.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", arrayList);
                                        }
                                        // Offer id tokens need client.n; without it p_2.h is
                                        // reported and the launch is skipped.
                                        if (z2) {
                                            if (!client.n) {
                                                failureResult = p_2.h;
                                                break launch;
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList2);
                                        }
                                        if (z3) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", arrayList3);
                                        }
                                        if (i3 != 0) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", arrayList4);
                                        }
                                        // hasSkuPackageName feeds the task type choice below.
                                        boolean hasSkuPackageName;
                                        if (!TextUtils.isEmpty(skuDetails.d())) {
                                            bundle.putString("skuPackageName", skuDetails.d());
                                            hasSkuPackageName = true;
                                        } else {
                                            hasSkuPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // SKUs after the first are sent as additionalSkus with
                                        // matching types; a single-SKU list adds neither key.
                                        if (list4.size() > 1) {
                                            ArrayList arrayList5 = new ArrayList(list4.size() - 1);
                                            ArrayList arrayList6 = new ArrayList(list4.size() - 1);
                                            for (int i5 = 1; i5 < list4.size(); i5++) {
                                                arrayList5.add(((SkuDetails) list4.get(i5)).b());
                                                arrayList6.add(((SkuDetails) list4.get(i5)).c());
                                            }
                                            bundle.putStringArrayList("additionalSkus", arrayList5);
                                            bundle.putStringArrayList("additionalSkuTypes", arrayList6);
                                        }
                                        // A PROXY_PACKAGE extra on this activity's launching
                                        // intent is forwarded with that package's versionName, or
                                        // "package not found" when the package manager doesn't
                                        // know it.
                                        if (!TextUtils.isEmpty(SubscriptionActivity.this.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = SubscriptionActivity.this.getIntent().getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException unused2) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The int argument comes from this priority chain: 15 when
                                        // client.o and a package name are both present, else 9
                                        // when client.l, else 7 when params.h, else 6. With
                                        // params.h false as set here and client.o false, a client
                                        // with l passes 9, and otherwise 6.
                                        task = new d2.y_2(client, (client.o && hasSkuPackageName) ? 15 : z ? 9 : params.h ? 7 : 6, skuDetails, str2, params, bundle);
                                    } else {
                                        task = params.c != null ? new d2.h_2(client, params, skuDetails) : new d2.h_2(client, skuDetails, str2);
                                    }
                                    // The task is scheduled with a 5000 ms limit, and get() then
                                    // waits up to 5000 ms for the resulting bundle inside the
                                    // click handler.
                                    Future future = client.f(task, 5000L, null);
                                    try {
                                        // The result bundle is read with e7.a_2.d and e7.a_2.e;
                                        // any non-zero value from d() is logged, packed with the
                                        // e() text into an e_2 and passed to client.e.
                                        Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = e7.a_2.d(result, "BillingClient");
                                        String debugMessage = e7.a_2.e(result, "BillingClient");
                                        if (responseCode != 0) {
                                            e7.a_2.b("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                            e_2 errorResult = new e_2();
                                            errorResult.a = responseCode;
                                            errorResult.b = debugMessage;
                                            client.e(errorResult);
                                        } else {
                                            // On a zero code, the BUY_INTENT pending intent from
                                            // the bundle is forwarded to ProxyBillingActivity,
                                            // which continues the purchase.
                                            Intent intent = new Intent(SubscriptionActivity.this, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                                            SubscriptionActivity.this.startActivity(intent);
                                        }
                                        // Set to null on both outcomes of the bundle, so a
                                        // non-zero code is reported only through client.e and not
                                        // through the shared failure report below.
                                        failureResult = null;
                                    } catch (TimeoutException | CancellationException exception) {
                                        int length3 = String.valueOf(sb2).length();
                                        e7.a_2.b("BillingClient", new StringBuilder(length3 + 68).append("Time out while launching billing flow: ; for sku: ").append(sb2).append("; try to reconnect").toString());
                                        failureResult = p_2.m;
                                    } catch (Exception exception) {
                                        int length4 = String.valueOf(sb2).length();
                                        e7.a_2.b("BillingClient", new StringBuilder(length4 + 69).append("Exception while launching billing flow: ; for sku: ").append(sb2).append("; try to reconnect").toString());
                                        failureResult = p_2.l;
                                    }
                                }
                                // Only a refusal from the extras stage or an exception during the
                                // wait reaches this report.
                                if (failureResult != null) {
                                    ((d2.s_2) client.d.r).a.i(
                                        failureResult, null);
                                }
                            } else {
                                e7.a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                                e_2 billingResult7 = p_2.p;
                                ((d2.s_2) client.d.r).a.i(
                                    billingResult7, null);
                            }
                        }
                    }
                    // Counts the click in analytics: users with earnedRewardCount above 0 get
                    // AboneOlClickedRewardedUser with that count, everyone else gets
                    // AboneOlClicked without parameters.
                    SharedPreferences sharedPreferences = SubscriptionActivity.this.getApplicationContext().getSharedPreferences("FILE_PREFS", Context.MODE_PRIVATE);
                    PreferencesHolder.sharedPreferences = sharedPreferences;
                    if (sharedPreferences.getInt("earnedRewardCount", 0) > 0) {
                        Bundle bundle2 = new Bundle();
                        SharedPreferences sharedPreferences2 = SubscriptionActivity.this.getApplicationContext().getSharedPreferences("FILE_PREFS", Context.MODE_PRIVATE);
                        PreferencesHolder.sharedPreferences = sharedPreferences2;
                        bundle2.putInt("rewardCount", sharedPreferences2.getInt("earnedRewardCount", 0));
                        FirebaseAnalytics.getInstance(SubscriptionActivity.this).logEvent("AboneOlClickedRewardedUser", bundle2);
                    } else {
                        FirebaseAnalytics.getInstance(SubscriptionActivity.this).logEvent("AboneOlClicked", null);
                    }
                }
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two pages of title, detail text and background; the number of dots created below follows
        // the size of this list.
        ArrayList textTitles = new ArrayList();
        String subscriptionPageTitle_premiumPage1 = getString(R.string.msg_premium_page1);
        String subscriptionPageDetail_premiumPage1 = getString(R.string.msg2_premium_page1);
        textTitles.add(new PremiumPagerAdapter.PageData(subscriptionPageTitle_premiumPage1, subscriptionPageDetail_premiumPage1, R.drawable.bg_premium_page1));

        String subscriptionPageTitle_premiumPage2 = getString(R.string.msg_premium_page2);
        String subscriptionPageDetail_premiumPage2 = getString(R.string.msg2_premium_page2);
        textTitles.add(new PremiumPagerAdapter.PageData(subscriptionPageTitle_premiumPage2, subscriptionPageDetail_premiumPage2, R.drawable.bg_premium_page2));

        PremiumPagerAdapter pagerAdapter = new PremiumPagerAdapter(textTitles, this);

        binding.viewPager.setAdapter(pagerAdapter);

        // One dot per page, with 8-pixel side margins; after the loop the first dot is switched to
        // the active drawable to match the pager's initial page.
        ArrayList dots = new ArrayList();
        int size = textTitles.size();
        for (int i = 0; i < size; i++) {
            dots.add(new ImageView(this));
            ((ImageView) dots.get(i)).setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.slider_premium_non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            binding.sliderDots.addView((View) dots.get(i), params);
        }
        ((ImageView) dots.get(0)).setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.slider_premium_active_dot));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to inactive before the selected one is highlighted; moving
                // from page 0 to page 1 leaves dot 0 inactive and dot 1 active.
                int pageCount = textTitles.size();
                for (int i = 0; i < pageCount; i++) {
                    ((ImageView) dots.get(i)).setImageDrawable(ContextCompat.getDrawable(SubscriptionActivity.this.getApplicationContext(), R.drawable.slider_premium_non_active_dot));
                }
                ((ImageView) dots.get(position)).setImageDrawable(ContextCompat.getDrawable(SubscriptionActivity.this.getApplicationContext(), R.drawable.slider_premium_active_dot));
            }
        });
        // Underlines the whole restore label, from index 0 to its full length.
        String title = getString(R.string.msg_restore_purchases);
        SpannableString content = new SpannableString(title);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        TextView textView = binding.restorePurchase;
        textView.setText(content);

        binding.restorePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Brief feedback on tap: the link fades in from alpha 0.2 to 1 over 1000 ms and
                // keeps the final alpha.
                AlphaAnimation anim = new AlphaAnimation(0.2f, 1.0f);
                anim.setDuration(1000); //You can manage the blinking time with this parameter
                anim.setStartOffset(0);
                anim.setFillAfter(true);
                view.startAnimation(anim);


                com.android.billingclient.api.BillingClient billingClient = SubscriptionActivity.this.billingClient;
                // Restore requires a non-null client whose a() returns true; otherwise only a
                // toast is shown.
                if (billingClient != null && billingClient.a()) {

                    com.android.billingclient.api.BillingClient billingClient2 = SubscriptionActivity.this.billingClient;

                    Purchase.a_2 result3;
                    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient2;

                    // The purchase query has three outcomes: the p_2.l result when a() is false,
                    // the owned "subs" purchases from a c_2 task within 5 seconds, or the p_2.m
                    // result on timeout or cancellation and p_2.j on any other error, each failure
                    // with a null list.
                    if (!client.a()) {
                        result3 = new Purchase.a_2(p_2.l, null);
                    } else if (TextUtils.isEmpty("subs")) {
                        e7.a_2.b("BillingClient", "Please provide a valid SKU type.");
                        result3 = new Purchase.a_2(p_2.f, null);
                    } else {
                        String type = "subs";
                        Future future = client.f(new com.android.billingclient.api.c_2(client, type), 5000L, null);
                        try {
                            result3 = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                        } catch (TimeoutException | CancellationException e) {
                            result3 = new Purchase.a_2(p_2.m, null);
                        } catch (Exception e2) {
                            result3 = new Purchase.a_2(p_2.j, null);
                        }
                    }

                    Purchase.a_2 purchasesResult = result3;
                    // Each owned purchase becomes a product id and token pair; a null or empty
                    // purchase list leaves it empty, and then nothing more happens and no message
                    // is shown.
                    final ArrayList<MainActivity.VerifyPurchaseItem> tobeRestoredPurchases = new ArrayList<MainActivity.VerifyPurchaseItem>();
                    Collection collection = purchasesResult.a;
                    if (collection != null) {
                        if (!collection.isEmpty()) {
                            Iterable iterable = purchasesResult.a;
                            for (Object element : iterable) {
                                Purchase it = (Purchase) element;
                                String str2 = it.c.optString("productId");
                                String str3 = it.a();
                                tobeRestoredPurchases.add(new MainActivity.VerifyPurchaseItem(str2, str3));
                            }

                        }
                    }
                    if (!tobeRestoredPurchases.isEmpty()) {
                        // The counter starts at the number of items about to be verified.
                        pendingRestoreCount = tobeRestoredPurchases.size();
                        for (final MainActivity.VerifyPurchaseItem item : tobeRestoredPurchases) {
                            // With a cached token each item is verified directly; without one,
                            // every item starts its own login before verifying.
                            if (SubscriptionActivity.this.verifyServerAuthorizationToken != null)
                                verifyPurchase(item.sku, item.purchaseToken);
                            else
                                authenticateThenVerify(item.sku, item.purchaseToken);
                        }
                    }

                } else {
                    Toast.makeText(SubscriptionActivity.this, "Restore purchases failed! Try Again later!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same lenient Gson, logging and one-minute timeouts as the verification helpers; this
        // login's result is handed to SubscriptionFetchCallback together with this activity.
        GsonBuilder httpBuilder = new GsonBuilder();
        httpBuilder.setLenient();
        Gson gson = httpBuilder.create();


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(interceptor);
        clientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        clientBuilder.writeTimeout(1, TimeUnit.MINUTES);
        clientBuilder.readTimeout(1, TimeUnit.MINUTES);
        OkHttpClient client = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
        retrofitBuilder.client(client);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        PlayBillingApiInterface apiService = (PlayBillingApiInterface) RetrofitServices.create(retrofitBuilder.converterFactories(), converterFactory, retrofitBuilder, PlayBillingApiInterface.class, "retrofit.create(PlayBill\u2026ApiInterface::class.java)");
        apiService.login(new LoginRequest(getString(R.string.billing_api_user), getString(R.string.billing_api_pwd))).enqueue(new SubscriptionFetchCallback(this));
    }

    /**
     * Called when purchase flow is complete.
     *
     * @param billingResult contains information about whether purchase is successful
     * @param purchases     contains information about purchased items if it is successful otherwise contains a <code>null</code> value
     */
    @Override
    public void i(e_2 billingResult, List<Purchase> purchases) {

        // Handles the purchase flow result, doing nothing unless the e_2 field a is 0 and a
        // purchase list was delivered.
        final List<Purchase> list = purchases;
        if (billingResult.a == 0 && list != null) {

            for (Purchase it : list) {
                // purchase state 4 is a pending purchase, every other state counts as purchased
                int purchaseState = it.c.optInt("purchaseState", 1);

                // Pending purchases are skipped entirely: nothing is saved or acknowledged for
                // them.
                if (purchaseState == 4) {
                    continue;
                }


                {
                    // The purchase is saved and premium is set before any acknowledgement, so the
                    // flag is stored even if acknowledging later fails.
                    String purchaseToken = it.a();
                    String purchaseProductId = it.c.optString("productId");
                    savePurchase(purchaseProductId, purchaseToken);

                    // A purchase without an acknowledged field counts as acknowledged and goes
                    // straight to the MainActivity step.
                    boolean isAcknowledged = it.c.optBoolean("acknowledged", true);
                    if (!isAcknowledged) {
                        String str = it.a();
                        com.android.billingclient.api.BillingClient billingClient = this.billingClient;
                        // The purchase token is required; a null token throws instead of
                        // acknowledging.
                        if (str == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // The acknowledgement parameters carry only the token; the listener
                        // receives the outcome.
                        d2.a_2 params = new d2.a_2();
                        params.a = str;
                        SubscriptionBillingListener listener = new SubscriptionBillingListener(this);

                        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
                        e_2 result;
                        // Immediate failures are p_2.l when a() is false, p_2.i for an empty token
                        // and p_2.b when client.l is false; each one goes to listener.a directly.
                        if (!client.a()) {
                            result = p_2.l;
                        } else if (TextUtils.isEmpty(params.a)) {
                            e7.a_2.b("BillingClient", "Please provide a valid purchase token.");
                            result = p_2.i;
                        } else if (!client.l) {
                            result = p_2.b;
                        } else {
                            // When scheduling returns a future, the loop moves on without calling
                            // listener.a here; only when no future comes back is the result of
                            // client.c() passed to the listener.
                            if ((Future) client.f(new d2.h_2(client, params, listener), 30000L, new v_2(listener)) != null) {
                                continue;
                            }
                            result = client.c();
                        }
                        listener.a(result);
                        continue;
                    }
                    // Only an already acknowledged purchase reaches this point; it opens
                    // MainActivity with SINGLE_TOP and NEW_TASK and finishes this screen, but the
                    // loop still goes on with any later purchases.
                    startActivity(new Intent(this, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }

            }
        }
    }

}
