/*
 * Runs the app's home screen: it inflates a data-bound layout, attaches click, refresh and
 * navigation listeners, observes the MainViewModel's LiveData fields, and lists reels trays in a
 * horizontal row. On creation it clears stored data in a coroutine and connects billing, and a
 * ready connection leads to restorePurchases. That method reads the product id and purchase token
 * saved in FILE_PREFS and checks them with a remote billing server through authenticateAndVerify
 * and verifySubscription, which set keyIsPremium before the current user is loaded. Those calls
 * share verifyServerAuthorizationToken and pendingPurchaseCount. Tapping a reel either opens
 * ReelPlayerActivity, counting free and rewarded views in preferences, or offers premium and,
 * once, an in-app review that grants extra views.
 */
package com.dradadex.unfollow.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.PlayBillingApiInterface;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pribevan.base.ws.instagramapi.models.ImageVersions2;
import com.pribevan.base.ws.instagramapi.models.MediaType;
import com.pribevan.base.ws.instagramapi.models.ReelsItem;
import com.pribevan.base.ws.instagramapi.models.ReelsTray;
import com.pribevan.base.ws.instagramapi.models.VideoVersion;
import com.pribevan.base.ws.playbillingapi.models.LoginRequest;
import com.pribevan.base.ws.playbillingapi.models.SubscriptionPurchase;
import com.pribevan.base.ws.playbillingapi.models.SystemParamStr;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.R;

import d2.e_2;
import d2.f_2;

import app.binding.ActivityMainBindingImpl;

import dialog.DefaultClickListener;

import com.google.android.play.core.common.ComponentEnabler;
import com.google.android.play.core.review.internal.PlayCoreLogger;
import com.google.android.play.core.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.listeners.BlockersClickListener;
import app.listeners.BlockingsClickListener;
import app.listeners.CrashReportObserver;
import app.listeners.ErrorDialogObserver;
import app.listeners.FollowerCountInconsistentObserver;
import app.listeners.InAppReviewCallback;
import app.listeners.FollowingCountInconsistentObserver;
import app.listeners.LoginPromptObserver;
import app.listeners.LoginTokenCallback;
import app.listeners.LogoutClickListener;
import app.listeners.LogoutCookieCallback;
import app.listeners.MainNavigationListener;
import app.listeners.NewFollowersClickListener;
import app.listeners.GeriTakipEtmediklerimClickListener;
import app.listeners.UnfollowersClickListener;
import app.listeners.OutOfMemoryObserver;
import app.listeners.PostImageObserver;
import app.listeners.ReelsTrayAdapter;
import app.listeners.ReelsTrayObserver;
import app.listeners.RefreshListener;
import app.listeners.RefreshObserver;
import app.listeners.ResponseErrorObserver;
import app.listeners.StalkersClickListener;
import app.listeners.SystemParamsCallback;
import app.listeners.TooManyRequestsObserver;
import app.listeners.GeriTakipEtmeyenlerClickListener;
import app.listeners.UserProfileObserver;

import media.MediaLink;

import network.RetrofitBuilders;
import network.RetrofitServices;

import app.prefs.PreferencesHolder;

import app.viewmodel.DeleteAllSuspend;
import app.viewmodel.DeleteAllWithArchivedSuspend;
import app.viewmodel.LoadUserReelsSuspend;
import app.viewmodel.MainViewModel;

import com.google.android.play.core.tasks.CompletionListenerEntry;

import com.google.android.play.core.review.internal.ReviewRequest;
import com.google.android.play.core.review.internal.ReviewService;

/**
 * Activity behind the home screen; it also receives billing updates through the f_2 method i and
 * reel taps from ReelsTrayAdapter.
 */
public final class MainActivity extends BaseActivity implements f_2, ReelsTrayAdapter.ReelClickListener {
    public static final int DEFAULT_INDEX = 0;
    public ActivityMainBindingImpl binding;
    public BillingClient billingClient;
    /**
     * Set from the Authorization header of a successful login in authenticateAndVerify.
     * restorePurchases treats non-null as permission to verify directly, loginAndVerify treats
     * non-blank as a reason to call verifyToken instead of login, and verifySubscription sends it
     * with every request.
     */
    public String verifyServerAuthorizationToken;
    /**
     * Read only by onReelClick, where a null list or a missing or non-"1" rate_us_enabled entry
     * means the rate-us dialog is never offered.
     */
    public List<SystemParamStr> systemParams;
    /**
     * Number of purchases whose verification has not yet come back successfully; restorePurchases
     * sets it and each successful verifySubscription response lowers it by one.
     */
    public int pendingPurchaseCount;
    /**
     * Created on first getValue from the store and factory that the two provider objects return,
     * so the view model is not built before the activity can supply them.
     */
    public final Lazy viewModel;
    /**
     * Used by connectBilling's second callback method to schedule a reconnect one second later.
     */
    public final Handler handler;

    /**
     * The view model is declared lazily here because the activity's store and default factory are
     * not yet usable while the constructor runs; the providers read them only when getViewModel is
     * first called.
     */
    public MainActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
        handler = new Handler();
    }

    /**
     * Static accessor so code outside this class can reach the binding field.
     */
    public static final ActivityMainBindingImpl getBinding(MainActivity activity) {
        return activity.binding;
    }

    /**
     * The first call creates the MainViewModel through the lazy holder; every later call returns
     * that same instance.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any listener or observer below, since all of them are
        // attached to its views.
        ActivityMainBindingImpl inflated = ActivityMainBindingImpl.inflate(getLayoutInflater());
        binding = inflated;

        setContentView(inflated.getRoot());

        // Without a lifecycle owner, LiveData expressions in the layout would not update the views
        // when the view model changes.
        binding.setLifecycleOwner(this);

        binding.setViewModel(getViewModel());

        getViewModel().postCompleted();

        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        binding.profilimeBakanlarButton.setOnClickListener(new StalkersClickListener(this));
        binding.geriTakipEtmeyenlerButton.setOnClickListener(new GeriTakipEtmeyenlerClickListener(this));
        binding.geriTakipEtmediklerimButton.setOnClickListener(new GeriTakipEtmediklerimClickListener(this));
        binding.myBlockingsButton.setOnClickListener(new BlockingsClickListener(this));
        binding.blockersButton.setOnClickListener(new BlockersClickListener(this));
        binding.newFollowersButton.setOnClickListener(new NewFollowersClickListener(this));
        binding.unFollowersButton.setOnClickListener(new UnfollowersClickListener(this));
        binding.logoutImage.setOnClickListener(new LogoutClickListener(this));
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new MainNavigationListener(this));

        // Each observer is tied to this activity's lifecycle, so it only receives values while the
        // activity is active and is dropped when it is destroyed.
        getViewModel().currentUser.observe(this, new UserProfileObserver<>(this));
        getViewModel().firstPost.observe(this, new PostImageObserver<>(this));
        getViewModel().completeFlag.observe(this, new RefreshObserver<>(this));
        getViewModel().genericErrorFlag.observe(this, new ErrorDialogObserver<>(this));
        getViewModel().serverErrorFlag.observe(this, new ResponseErrorObserver<>(this));
        getViewModel().unauthorizedFlag.observe(this, new LoginPromptObserver<>(this));
        getViewModel().rateLimitedFlag.observe(this, new TooManyRequestsObserver<>(this));
        getViewModel().errors.observe(this, new OutOfMemoryObserver<>(this));
        getViewModel().error.observe(this, new CrashReportObserver<>(this));
        getViewModel().reelsTrays.observe(this, new ReelsTrayObserver<>(this));
        getViewModel().followerCountDifference.observe(this, new FollowerCountInconsistentObserver<>(this));
        getViewModel().followingCountDifference.observe(this, new FollowingCountInconsistentObserver<>(this));

        // Tray items scroll sideways in their normal order (the false argument means no reversal).
        binding.reelsTrayList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        MainViewModel mainViewModel = getViewModel();
        // Launched in the view model's own scope rather than the activity's, so the deletion keeps
        // running if the activity goes away.
        BuildersKt.launch(mainViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllSuspend(mainViewModel, null));

        // Starts the billing chain; whatever the outcome, it ends in restorePurchases or in
        // loadCurrentUser.
        connectBilling();

        FirebaseAnalytics.getInstance(this).logEvent("mainScreenCreated", new Bundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reselects the home tab each time the screen returns, so a tab chosen before leaving does
        // not stay highlighted.
        binding.bottomNavigation.setSelectedItemId(R.id.page_home);
    }

    // Opens the app's preference file and keeps it as the shared instance
    private static SharedPreferences prefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("FILE_PREFS", Context.MODE_PRIVATE);
        // Every call refreshes PreferencesHolder.sharedPreferences, which openReelPlayer then
        // reads directly right after calling this method.
        PreferencesHolder.sharedPreferences = sharedPreferences;
        return sharedPreferences;
    }

    /**
     * Shows a one-button dialog whose button uses DefaultClickListener.instance; any exception
     * while building or showing it is swallowed, so callers always continue.
     */
    private static void showAlert(Context context, String title, String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
            builder.show();
        } catch (Exception e) {
            // the dialog could not be shown
        }
    }

    /**
     * Both branches build the same client: lenient Gson parsing, full request and response body
     * logging, and one-minute connect, write and read timeouts. A non-blank stored token is
     * checked with verifyToken and its result goes to SystemParamsCallback; otherwise the app logs
     * in with credentials from string resources and the result goes to LoginTokenCallback.
     */
    public static final void loginAndVerify(MainActivity activity) {
        String token = activity.verifyServerAuthorizationToken;
        Call call;
        Callback callback;
        // A stored server token is used directly, otherwise the app logs in first
        if (token != null && !StringsKt.isBlank(token)) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.interceptors().add(loggingInterceptor);
            TimeUnit unit = TimeUnit.MINUTES;
            clientBuilder.connectTimeout(1L, unit);
            clientBuilder.writeTimeout(1L, unit);
            clientBuilder.readTimeout(1L, unit);
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
            retrofitBuilder.client(client);
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            PlayBillingApiInterface service = (PlayBillingApiInterface) RetrofitServices.create(retrofitBuilder.converterFactories(),
                    converterFactory, retrofitBuilder, PlayBillingApiInterface.class,
                    "retrofit.create(PlayBill\u2026ApiInterface::class.java)");
            // The token goes through exactly as stored, with no prefix added here.
            call = service.verifyToken(activity.verifyServerAuthorizationToken);
            callback = new SystemParamsCallback(activity);
        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.interceptors().add(loggingInterceptor);
            TimeUnit unit = TimeUnit.MINUTES;
            clientBuilder.connectTimeout(1L, unit);
            clientBuilder.writeTimeout(1L, unit);
            clientBuilder.readTimeout(1L, unit);
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
            retrofitBuilder.client(client);
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            PlayBillingApiInterface service = (PlayBillingApiInterface) RetrofitServices.create(retrofitBuilder.converterFactories(),
                    converterFactory, retrofitBuilder, PlayBillingApiInterface.class,
                    "retrofit.create(PlayBill\u2026ApiInterface::class.java)");
            call = service.login(new LoginRequest(activity.getString(R.string.billing_api_user),
                    activity.getString(R.string.billing_api_pwd)));
            callback = new LoginTokenCallback(activity);
        }
        // The request runs asynchronously, so this method returns at once and all further work
        // happens in the chosen callback.
        call.enqueue(callback);
    }

    /**
     * Clears local data including archived entries, forgets the saved cookie preference, then
     * wipes WebView cookies. On Lollipop and later the removal is asynchronous and
     * LogoutCookieCallback receives its result; on older versions the synchronous call is followed
     * directly by opening LoginActivity and finishing this screen.
     */
    public static final void logout(MainActivity activity) {
        MainViewModel mainViewModel = activity.getViewModel();
        BuildersKt.launch(mainViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllWithArchivedSuspend(mainViewModel, null));
        prefs(activity.getApplicationContext()).edit().remove("cookie").apply();
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(new LogoutCookieCallback<>(activity, cookieManager));
        } else {
            cookieManager.removeAllCookie();
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    /**
     * Without a billing client, nothing is verified here; connectBilling creates one and calls
     * back into this method once the connection reports success. With a client, a saved product id
     * and token are verified remotely, and with nothing saved the user profile loads straight
     * away.
     */
    public final void restorePurchases() {
        if (billingClient != null) {
            getViewModel().postCompleted();
            ArrayList<VerifyPurchaseItem> purchasesToVerify = new ArrayList<>();
            String storedProductId = prefs(getApplicationContext()).getString("purchaseProductId", "");
            // A missing or blank product id skips verification, for example a saved id with an
            // empty token leaves the list empty and goes to loadCurrentUser.
            Boolean hasProductId = storedProductId != null ? !StringsKt.isBlank(storedProductId) : null;
            if (Objects.requireNonNull(hasProductId)) {
                String storedToken = prefs(getApplicationContext()).getString("purchaseToken", "");
                Boolean hasToken = storedToken != null ? !StringsKt.isBlank(storedToken) : null;
                if (Objects.requireNonNull(hasToken)) {
                    // Reads both values again rather than reusing storedProductId and storedToken;
                    // they come from the same keys with the same defaults.
                    String sku = Objects.requireNonNull(
                            prefs(getApplicationContext()).getString("purchaseProductId", ""));
                    String purchaseToken = Objects.requireNonNull(
                            prefs(getApplicationContext()).getString("purchaseToken", ""));
                    purchasesToVerify.add(new VerifyPurchaseItem(sku, purchaseToken));
                }
            }
            if (!purchasesToVerify.isEmpty()) {
                // Only one pair is ever added above, so the count becomes 1 whenever this branch
                // runs.
                pendingPurchaseCount = purchasesToVerify.size();

                for (VerifyPurchaseItem purchaseToVerify : purchasesToVerify) {
                    // A token already in hand skips the login round trip; without one,
                    // authenticateAndVerify logs in first and then verifies the same pair.
                    if (verifyServerAuthorizationToken != null) {
                        verifySubscription(purchaseToVerify.sku, purchaseToVerify.purchaseToken);
                        continue;
                    }
                    authenticateAndVerify(purchaseToVerify.sku, purchaseToVerify.purchaseToken);
                }
            } else {
                getViewModel().loadCurrentUser();
            }
        } else {
            connectBilling();
        }
    }

    /**
     * Creates the client on first use and calls itself once more, so the non-null branch then
     * registers the callback. In that callback, an a field of 0 continues to restorePurchases; any
     * other value shows a billing warning but still loads the current user so the screen fills.
     * The callback's b method retries this whole method after 1000 ms and logs the disconnect.
     */
    public final void connectBilling() {
        BillingClient client = billingClient;
        if (client != null) {
            client.b(new d2.c_2() {
                @Override
                public void a(e_2 billingResult) {
                    if (billingResult.a == 0) {
                        restorePurchases();
                    } else {
                        showAlert(MainActivity.this, getString(R.string.app_name),
                                getString(R.string.warn_msg_ws_billing_error));
                        getViewModel().loadCurrentUser();
                    }
                }

                @Override
                public void b() {
                    handler.postDelayed(() -> connectBilling(), 1000L);

                    FirebaseAnalytics.getInstance(MainActivity.this)
                            .logEvent("onBillingServiceDisconnected", new Bundle());
                }
            });
        } else {
            // The activity is passed in as an argument, and its i method calls restorePurchases.
            billingClient = new com.android.billingclient.api.b_2(null, this, this);
            connectBilling();
        }
    }

    /**
     * Gets a fresh server token and then verifies one purchase. A failed call logs an event and
     * shows the unexpected-error alert tagged #2. An unsuccessful HTTP response skips verification
     * and loads the current user. A successful one stores the Authorization header and continues
     * to verifySubscription with the same sku and token.
     */
    public final void authenticateAndVerify(String sku, String purchaseToken) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(loggingInterceptor);
        TimeUnit unit = TimeUnit.MINUTES;
        clientBuilder.connectTimeout(1L, unit);
        clientBuilder.writeTimeout(1L, unit);
        clientBuilder.readTimeout(1L, unit);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
        retrofitBuilder.client(client);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        PlayBillingApiInterface service = (PlayBillingApiInterface) RetrofitServices.create(retrofitBuilder.converterFactories(),
                converterFactory, retrofitBuilder, PlayBillingApiInterface.class,
                "retrofit.create(PlayBill\u2026ApiInterface::class.java)");

        service.login(new LoginRequest(getString(R.string.billing_api_user), getString(R.string.billing_api_pwd)))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        FirebaseAnalytics.getInstance(MainActivity.this).logEvent("onFailure", new Bundle());

                        showAlert(MainActivity.this, getString(R.string.app_name),
                                getString(R.string.warn_msg_ws_unexpected_error) + " #2");
                    }

                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            Headers headers = response.raw().headers();
                            String authorization = headers != null ? headers.get("Authorization") : null;
                            // requireNonNull throws when the header is absent, so
                            // verifySubscription is only reached with a token value stored.
                            verifyServerAuthorizationToken = Objects.requireNonNull(authorization);
                            verifySubscription(sku, purchaseToken);
                        } else {
                            getViewModel().loadCurrentUser();
                        }
                    }
                });
    }

    /**
     * Builds one MediaLink per tray item, preferring the first video version's URL, then the first
     * image candidate's URL, and skipping items that have neither. For example, items holding a
     * video, an image and nothing give two links. The list goes to ReelPlayerActivity under
     * medialinks, and then one viewing is counted.
     */
    public final void openReelPlayer(ReelsTray reelsTray) {
        List<MediaLink> mediaLinks = new ArrayList<>();
        int size = Objects.requireNonNull(reelsTray.getItems()).size();
        for (int i = 0; i < size; i++) {
            ReelsItem reelItem = Objects.requireNonNull(reelsTray.getItems()).get(i);
            MediaLink link;
            if (reelItem.getVideo_versions() != null) {
                List<VideoVersion> videoVersions = Objects.requireNonNull(reelItem.getVideo_versions());
                link = new MediaLink(videoVersions.get(0).getUrl(), MediaType.VIDEO);
            } else {
                if (reelItem.getImage_versions2() == null) {
                    continue;
                }
                ImageVersions2 imageVersions = Objects.requireNonNull(reelItem.getImage_versions2());
                link = new MediaLink(imageVersions.getCandidates().get(0).getUrl(), MediaType.IMAGE);
            }
            mediaLinks.add(link);
        }
        Intent intent = new Intent(this, ReelPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("medialinks", new ArrayList<>(mediaLinks));
        intent.putExtras(bundle);
        startActivity(intent);

        // While an extra-reel reward is active and fewer than 3 extra views have been used, the
        // view is charged to the extra counter; otherwise it goes to keyWatchedReelCount. With the
        // reward set and 2 extra views used, this opening makes it 3, and the next one counts as a
        // normal view.
        if (prefs(getApplicationContext()).getBoolean("keyIsRewardedWithExtraReel", false)
                && prefs(getApplicationContext()).getInt("keyExtraWatchedReelCount", 0) < 3) {
            SharedPreferences.Editor editor = prefs(getApplicationContext()).edit();
            editor.putInt("keyExtraWatchedReelCount",
                    PreferencesHolder.sharedPreferences.getInt("keyExtraWatchedReelCount", 0) + 1).apply();
            return;
        }
        SharedPreferences.Editor editor = prefs(getApplicationContext()).edit();
        editor.putInt("keyWatchedReelCount", PreferencesHolder.sharedPreferences.getInt("keyWatchedReelCount", 0) + 1).apply();
    }

    /**
     * Sends the server token, the app's package name, the sku and the purchase token. A failed
     * call logs an event and shows the unexpected-error alert tagged #3.
     */
    public final void verifySubscription(String sku, String purchaseToken) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(loggingInterceptor);
        TimeUnit unit = TimeUnit.MINUTES;
        clientBuilder.connectTimeout(1L, unit);
        clientBuilder.writeTimeout(1L, unit);
        clientBuilder.readTimeout(1L, unit);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
        retrofitBuilder.client(client);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        PlayBillingApiInterface service = (PlayBillingApiInterface) RetrofitServices.create(retrofitBuilder.converterFactories(),
                converterFactory, retrofitBuilder, PlayBillingApiInterface.class,
                "retrofit.create(PlayBill\u2026ApiInterface::class.java)");

        service.verifySubscription(verifyServerAuthorizationToken, "com.dradadex.unfollow", sku, purchaseToken)
                .enqueue(new Callback<SubscriptionPurchase>() {
                    @Override
                    public void onFailure(Call<SubscriptionPurchase> call, Throwable t) {
                        FirebaseAnalytics.getInstance(MainActivity.this).logEvent("onFailure", new Bundle());

                        showAlert(MainActivity.this, getString(R.string.app_name),
                                getString(R.string.warn_msg_ws_unexpected_error) + " #3");
                    }

                    @Override
                    public void onResponse(Call<SubscriptionPurchase> call, Response<SubscriptionPurchase> response) {
                        // Premium is reset first, so it ends true only when a successful body
                        // reports paymentState 1.
                        prefs(getApplicationContext()).edit().putBoolean("keyIsPremium", false).apply();

                        // Runs for every response, successful or not, before the response itself
                        // is examined.
                        loginAndVerify(MainActivity.this);

                        if (response.isSuccessful()) {
                            // Only successful responses lower the count; error responses leave it
                            // unchanged.
                            pendingPurchaseCount--;
                            SubscriptionPurchase subscription = response.body();
                            if (subscription != null && subscription.getPaymentState() == 1) {
                                prefs(getApplicationContext()).edit().putBoolean("keyIsPremium", true).apply();

                                getViewModel().loadCurrentUser();
                            }

                            // With one pending purchase and a paymentState other than 1, the count
                            // drops from 1 to 0 and the current user is loaded here instead.
                            if (!BaseActivity.isPremium(MainActivity.this, false, 1, null)
                                    && pendingPurchaseCount == 0) {
                                getViewModel().loadCurrentUser();
                            }
                        } else {
                            int code = response.code();
                            // A 403 starts a fresh login and another verification of the same
                            // pair, and this repeats for as long as the server answers 403. A 400
                            // logs the product id and token to analytics and keeps premium off.
                            // Other codes do nothing beyond the reset and loginAndVerify above.
                            if (code == 403) {
                                authenticateAndVerify(sku, purchaseToken);
                            } else if (code == 400) {
                                Bundle params = new Bundle();
                                params.putString("productId", sku);
                                params.putString("token", purchaseToken);
                                FirebaseAnalytics.getInstance(MainActivity.this)
                                        .logEvent("InvalidPurchaseToken", params);

                                prefs(getApplicationContext()).edit().putBoolean("keyIsPremium", false).apply();
                            }
                        }
                    }
                });
    }

    @Override
    public void onReelClick(ReelsTray reelsTray) {
        // Premium users and users within their free or rewarded reel quota may watch
        boolean canWatchReel = BaseActivity.isPremium(this, false, 1, null)
                || prefs(getApplicationContext()).getInt("keyWatchedReelCount", 0) < 3
                || (prefs(getApplicationContext()).getBoolean("keyIsRewardedWithExtraReel", false)
                && prefs(getApplicationContext()).getInt("keyExtraWatchedReelCount", 0) < 3);

        if (canWatchReel) {
            // A tray that already holds items opens directly; otherwise the user's reels are
            // loaded by pk and the player opens when selectedReelsTray is filled.
            if (reelsTray.getItems() != null && !Objects.requireNonNull(reelsTray.getItems()).isEmpty()) {
                openReelPlayer(reelsTray);
                return;
            }
            getViewModel().postCompleted();

            MainViewModel mainViewModel = getViewModel();
            long pk = reelsTray.getUser().getPk();
            BuildersKt.launch(mainViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserReelsSuspend(mainViewModel, pk, null));

            // The observer removes itself before resetting the value to null, so it acts on
            // exactly one loaded tray. The null reset also keeps the next tap's observer from
            // receiving this stale tray, and null values are ignored in any case.
            mainViewModel.selectedReelsTray.observe(this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    ReelsTray tray = (ReelsTray) value;
                    if (tray != null) {
                        openReelPlayer(tray);
                        MainViewModel currentViewModel = getViewModel();
                        currentViewModel.selectedReelsTray.removeObservers(MainActivity.this);
                        currentViewModel.selectedReelsTray.setValue(null);
                    }
                }
            });
        } else {
            // Only the first rate_us_enabled entry is checked, and its value must be exactly "1".
            // The rate-us choice appears only while keyIsRewardShownForReel is false.
            List<SystemParamStr> params = systemParams;
            boolean isRewardShown = false;
            if (params != null) {
                ArrayList<SystemParamStr> rateUsParams = new ArrayList<>();
                for (SystemParamStr param : params) {
                    if (Objects.equals("rate_us_enabled", param.getKey())) {
                        rateUsParams.add(param);
                    }
                }
                if (!rateUsParams.isEmpty() && Objects.equals(rateUsParams.get(0).getValue(), "1")) {
                    isRewardShown = !prefs(getApplicationContext()).getBoolean("keyIsRewardShownForReel", false);
                }
            }
            if (isRewardShown) {
                String title = getString(R.string.app_name);
                String message = getString(R.string.msg_watch_stories_anonmyously_be_premium);
                // Premium opens SubscriptionActivity; rate-us runs createReviewInRawAndroid, which
                // grants the extra reels.
                DialogInterface.OnClickListener premiumListener = (dialog, which) ->
                        startActivity(new Intent(MainActivity.this, SubscriptionActivity.class));
                DialogInterface.OnClickListener rateUsListener = (dialog, which) ->
                        createReviewInRawAndroid(MainActivity.this);
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.title_premium_ol, premiumListener);
                    builder.setNegativeButton(R.string.title_rate_us, rateUsListener);
                    builder.show();
                } catch (Exception e) {
                    // the dialog could not be shown
                }

                // Saved after the try block, so the offer is marked as shown even if the dialog
                // failed to appear, and it is not offered again.
                prefs(getApplicationContext()).edit().putBoolean("keyIsRewardShownForReel", true).apply();

                FirebaseAnalytics.getInstance(this).logEvent("StoryIzleRateUsActionShown", new Bundle());
            } else {
                // Fallback when rate-us is off or already offered: a dialog with only the premium
                // button.
                String title = getString(R.string.app_name);
                String message = getString(R.string.msg_watch_stories_anonmyously_be_premium);
                DialogInterface.OnClickListener premiumListener = (dialog, which) ->
                        startActivity(new Intent(MainActivity.this, SubscriptionActivity.class));
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.title_premium_ol, premiumListener);
                    builder.show();
                } catch (Exception e) {
                    // the dialog could not be shown
                }

                FirebaseAnalytics.getInstance(this).logEvent("StoryIzlePremiumOlPopupShown", new Bundle());
            }
        }
    }

    /**
     * Grants the extra-reel reward before the review is requested, so the reward stands whatever
     * the review's outcome. The application context is used when present, falling back to the
     * activity. Without a Play Store connection, the task is created already failed with a
     * ReviewException; otherwise a ReviewRequest completes it through the source. Either way,
     * InAppReviewCallback is added as a main-thread listener before flushIfComplete is called.
     */
    private void createReviewInRawAndroid(MainActivity activity) {
        prefs(activity).edit().putBoolean("keyIsRewardedWithExtraReel", true).apply();

        ComponentEnabler.setEnabledSetting(activity.getPackageManager(),
                new ComponentName(activity.getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        Context applicationContext = activity.getApplicationContext();
        Context context = applicationContext == null ? activity : applicationContext;
        ReviewManager manager = new ReviewManager(new ReviewService(context));
        ReviewService reviewService = manager.service;
        PlayCoreLogger logger = ReviewService.logger;
        logger.log(4, "requestInAppReview (%s)", new Object[]{reviewService.packageName});
        Task request;
        if (reviewService.connection == null) {
            logger.log(6, "Play Store app is either not installed or not the official version", new Object[0]);
            ReviewException error = new ReviewException();
            request = new Task<>();
            request.setException(error);
        } else {
            TaskCompletionSource source = new TaskCompletionSource();
            reviewService.connection.run(new ReviewRequest(reviewService, source, source));
            request = source.task;
        }
        InAppReviewCallback reviewListener = new InAppReviewCallback<>(activity, manager);
        Executor executor = TaskExecutors.MAIN_THREAD;
        request.listeners.add(new CompletionListenerEntry<>(executor, reviewListener));
        request.flushIfComplete();
    }

    /**
     * The result and purchase list are ignored; restorePurchases works only from the product id
     * and token saved in preferences.
     */
    @Override
    public void i(e_2 billingResult, List<Purchase> purchases) {
        restorePurchases();
    }

    /**
     * Immutable sku and purchase-token pair used to queue purchases for verification, compared by
     * value.
     */
    public static final class VerifyPurchaseItem {
        public final String sku;
        public final String purchaseToken;

        public VerifyPurchaseItem(String sku, String purchaseToken) {
            this.sku = sku;
            this.purchaseToken = purchaseToken;
        }

        @Override
        public boolean equals(Object o) {
            // Same reference returns true at once; otherwise both fields must match, and null
            // fields match only nulls.
            if (this != o) {
                if (o instanceof VerifyPurchaseItem) {
                    VerifyPurchaseItem other = (VerifyPurchaseItem) o;
                    if (Objects.equals(sku, other.sku) && Objects.equals(purchaseToken, other.purchaseToken)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null fields count as 0; for sku "a" and token "b" this gives 97 * 31 + 98 = 3105.
            int result = (sku != null ? sku.hashCode() : 0) * 31;
            return result + (purchaseToken != null ? purchaseToken.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints both fields as given, null included, for example VerifyPurchaseItem(sku=a,
            // purchaseToken=b).
            return "VerifyPurchaseItem(sku=" + sku + ", purchaseToken=" + purchaseToken + ")";
        }
    }
}
