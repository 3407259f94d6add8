/*
 * Exercises the subscription screen, the main screen's purchase check and the story tray under
 * Robolectric, with the local servers started by InstagramReplacement and BillingServer answering
 * on their own threads. startMain stores a cookie and a purchase, builds MainActivity and uses
 * waitFor until the account, the system parameters and the story tray are loaded. tapStory lays
 * out the tray and taps one story, and openedStory checks that the player screen was started and
 * returns its media links. The purchase check is observed by capturing the request lines written
 * to the okhttp3.OkHttpClient logger.
 */
package com.dradadex.unfollow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ReelsTrayAdapter;

import billingserver.BillingServer;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.material.tabs.TabLayout;
import com.pribevan.base.ws.instagramapi.models.MediaType;
import com.pribevan.base.ws.instagramapi.models.ReelsTray;
import com.pribevan.base.ws.playbillingapi.models.SystemParamStr;
import com.squareup.picasso.PicassoProvider;

import instagramreplacement.InstagramReplacement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import media.MediaLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Premium (subscription screen, the main screen's purchase check) and stories, against the local servers and the billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Mode 0 is MODE_PRIVATE; this one FILE_PREFS file carries the cookie, the stored purchase and
     * keyIsPremium.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FILE_PREFS", 0);
    }

    /** The servers answer on their own threads: runs the main looper until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1500 tries of 20 ms, about 30 s. The condition is checked before each sleep, and
        // the main looper is idled after it so callbacks posted by the server threads run.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("waited 30 s", i < 1500);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The main screen of a signed-in user with a stored (unpaid) purchase, once the account and the story tray are in. */
    private static MainActivity startMain() throws InterruptedException {
        InstagramReplacement.start();
        BillingServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A stored product id and purchase token give the main screen's purchase check something
        // to verify at start.
        prefs().edit().putString("cookie", "sessionid=1000%3AsampleSession01")
                .putString("purchaseProductId", "com.dradadex.unfollow.monthly").putString("purchaseToken", "local-purchase-token-1").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The three values are filled by separate loads, so waiting on all of them means each test
        // starts after the purchase check, the current user and the tray adapter are in place.
        waitFor(() -> activity.systemParams != null && activity.getViewModel().currentUser.getValue() != null
                && activity.binding.reelsTrayList.getAdapter() != null);
        return activity;
    }

    /** Taps the tray's story at the position; returns the screen it opened, if any. */
    private static Intent tapStory(MainActivity activity, int position) {
        RecyclerView tray = activity.binding.reelsTrayList;
        // The tray is measured and laid out at 1080 by 200 so its view holders exist; a position
        // that was not laid out would give a null holder.
        tray.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tray.layout(0, 0, 1080, 200);
        tray.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs what the click posted; if no activity was started, getNextStartedActivity
        // returns null, which the tests use to detect the premium prompt.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<MediaLink> openedStory(Intent intent) {
        assertEquals(ReelPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // A null intent fails on getComponent; otherwise the links come from the medialinks extra.
        return intent.getParcelableArrayListExtra("medialinks");
    }

    @Test
    public void subscriptionScreenOffersTabsWithPricesAndSellsNothing() throws InterruptedException {
        BillingServer.start();
        // Only create runs here, so the screen exists but has not started and the billing server
        // has not answered yet.
        ActivityController<SubscriptionActivity> controller = Robolectric.buildActivity(SubscriptionActivity.class).create();
        SubscriptionActivity activity = controller.get();
        activity.binding.subscribeButton.performClick(); // before the server has answered, so before the billing client is there
        // With no billing client yet, the restore reports failure at once through a toast.
        activity.binding.restorePurchase.performClick();
        assertEquals("Restore purchases failed! Try Again later!", ShadowToast.getTextOfLatestToast());
        // The rest of the lifecycle now runs; the weekly price filling in marks the product
        // details as loaded.
        controller.start().postCreate(null).resume().visible();
        waitFor(() -> activity.binding.priceWeekly.length() > 0);

        TabLayout tabs = activity.binding.subscriptionTypeTabLayout;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Weekly", "Yearly", "Monthly"), titles); // offer type 0 in the server's data
        // Selected position 1 is the second tab, Yearly.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(Arrays.asList("$1.99", "$29.99", "$4.99"), Arrays.asList(activity.binding.priceWeekly.getText().toString(),
                activity.binding.priceYearly.getText().toString(), activity.binding.priceMonthly.getText().toString()));

        // The billing client now exists, so subscribing starts the billing library's
        // ProxyBillingActivity with the purchase flow.
        activity.binding.subscribeButton.performClick();
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        // Running that activity through setup lets the flow come back to the subscription screen;
        // the checks that follow show that it leaves the user free.
        Robolectric.buildActivity(ProxyBillingActivity.class, flow).setup();
        activity.binding.restorePurchase.performClick();
        ShadowLooper.idleMainLooper();
        // With default false this passes whether the key is absent or stored as false.
        assertFalse(prefs().getBoolean("keyIsPremium", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreensPurchaseCheckLogsInOnceAndLeavesTheUserFree() throws InterruptedException {
        // Collects the request lines logged while startMain and the later manual check run.
        List<String> requests = new ArrayList<>();
        Handler requestLog = new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Only lines starting with "--> " are kept, so the counts below are counts of
                // requests sent.
                if (record.getMessage().startsWith("--> ")) requests.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger okHttpLog = Logger.getLogger("okhttp3.OkHttpClient"); // held: the logging manager keeps loggers weakly
        okHttpLog.addHandler(requestLog); // the app's own request logging
        try {
            MainActivity activity = startMain();
            // One login and one verifySubscription request show that the startup check ran exactly
            // once.
            assertEquals(1, requests.stream().filter(request -> request.endsWith("/login")).count());
            assertEquals(1, requests.stream().filter(request -> request.contains("/verifySubscription?")).count());
            // With default true this passes only if keyIsPremium was actually written as false.
            assertFalse(prefs().getBoolean("keyIsPremium", true));
            assertEquals("sample.account", activity.getViewModel().currentUser.getValue().getUsername());
            // SystemParamStr entries are compared with equals, so the list must hold one with this
            // exact name and value.
            assertTrue(activity.systemParams.contains(new SystemParamStr("rate_us_enabled", "1")));

            activity.verifyServerAuthorizationToken = null; // the check without a token logs in first (LoginTokenCallback), once
            activity.systemParams = null;
            // Clearing systemParams first lets the wait below see the result of this call rather
            // than the startup's.
            MainActivity.loginAndVerify(activity);
            waitFor(() -> activity.systemParams != null);
            assertEquals(2, requests.stream().filter(request -> request.endsWith("/login")).count());
        } finally {
            // The logger is global to the JVM, so the handler is removed even when an assertion
            // fails, keeping later tests from feeding this list.
            okHttpLog.removeHandler(requestLog);
        }
    }

    @Test
    public void aStoryOpensThePlayerWithItsMediaLoadingItFirstWhenTheTrayHasNone() throws InterruptedException {
        MainActivity activity = startMain();
        // The first tray already holds its items, so the player starts at once with its single
        // image.
        List<MediaLink> links = openedStory(tapStory(activity, 0));
        assertEquals(1, links.size());
        assertEquals(MediaType.IMAGE, links.get(0).type);
        assertTrue(links.get(0).url.endsWith("/media/story8001.png?size=1080"));

        // A copy of the second tray with null items goes to onReelClick, which has to load the
        // items before the player can open.
        ReelsTray second = ((ReelsTrayAdapter) activity.binding.reelsTrayList.getAdapter()).trays.get(1);
        activity.onReelClick(new ReelsTray(second.getId(), second.getUser(), null, second.getReel_type()));
        // A one-element array lets the lambda store the intent, since a lambda can capture only
        // effectively final locals.
        Intent[] opened = new Intent[1];
        // Polls because the player opens only after the tray's items arrive from the server.
        waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        links = openedStory(opened[0]);
        assertEquals(1, links.size());
        assertEquals(MediaType.VIDEO, links.get(0).type);
        assertTrue(links.get(0).url.endsWith("/media/story8002.mp4"));

        // A row recycled for a tray that shows no story no longer opens the one it showed before.
        ReelsTray first = ((ReelsTrayAdapter) activity.binding.reelsTrayList.getAdapter()).trays.get(0);
        // A separate adapter over two trays, the second a copy of the first with reel type
        // mas_reel, so one holder can be bound to both in turn.
        ReelsTrayAdapter adapter = new ReelsTrayAdapter(activity,
                Arrays.asList(first, new ReelsTray(first.getId(), first.getUser(), first.getItems(), "mas_reel")));
        ReelsTrayAdapter.ReelViewHolder row = adapter.onCreateViewHolder(activity.binding.reelsTrayList, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFourthStoryBringsThePremiumPromptAndRateUsGivesThreeMore() throws InterruptedException {
        MainActivity activity = startMain();
        // Three taps alternate between the first two trays, positions 0, 1 and 0, and each one
        // opens the player.
        for (int i = 0; i < 3; i++) {
            openedStory(tapStory(activity, i % 2));
        }
        // The fourth tap opens nothing and shows the premium prompt instead.
        assertNull(tapStory(activity, 0));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rate-us offer is on the dialog's negative button.
        assertEquals("Rate Us", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the rate-us tap, InAppReviewError is logged under the FirebaseAnalytics tag, which
        // shows the tap reached that flow.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("InAppReviewError")));

        // After the rate-us tap, three more stories open, one per tap, before the prompt returns
        // on the seventh tap.
        for (int i = 0; i < 3; i++) {
            openedStory(tapStory(activity, i % 2));
        }
        assertNull(tapStory(activity, 0));
        prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility()); // the rate-us offer comes once
        // Rating grants more stories but does not make the user premium.
        assertFalse(prefs().getBoolean("keyIsPremium", false));
    }
}
