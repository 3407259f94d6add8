/*
 * Drives each list button on the main screen under Robolectric against local server replacements,
 * after seeding the database the way an earlier session would have left it. Each test taps one
 * button through open, which checks the started intent and builds that screen. rows then finds the
 * screen's RecyclerViewEmptySupport and waits until its adapter holds the expected count. names
 * reads usernames from the adapter's items, and row lays the list out to reach a row's views.
 * Polling goes through until, which idles the main looper between tries, and database work goes
 * through onIo; free and premium runs differ only by keyIsPremium in the FILE_PREFS preferences.
 */
package com.dradadex.unfollow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.FollowerListAdapter;
import app.listeners.ProfileItem;
import app.storage.dao.UserDao;
import app.user.mapper.UserMapperExtensionsKt;

import billingserver.BillingServer;

import com.dradadex.unfollow.R;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;
import com.squareup.picasso.PicassoProvider;

import instagramreplacement.InstagramReplacement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import util.ServiceLocator;

/**
 * Each list screen opened from its home button after a second load: an earlier session archived
 * ayse.k, mert.d, deniz.y (who has since blocked the account) and ece.o (who has since left) as followers.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Built fresh in secondLoad for each test, so every open starts from a main screen whose load
     * has finished.
     */
    private MainActivity main;

    @Before
    public void secondLoad() throws Exception {
        // session must come first: it stores the cookie and clears the shared view-model factory
        // before MainActivity is built below.
        session();
        BillingServer.start();
        UserDao dao = ServiceLocator.from(RuntimeEnvironment.getApplication()).userDao();
        // The four earlier followers, pks 2001, 2002, 2007 and 2008, built through user with every
        // other field left false, null or zero.
        List<com.pribevan.base.ws.instagramapi.models.User> earlier = Arrays.asList(user(2001, "ayse.k"), user(2002, "mert.d"), user(2007, "deniz.y"), user(2008, "ece.o"));
        onIo(() -> {
            // Both DAO calls share one onIo task and run in this order before MainActivity exists,
            // so the main screen's load starts only after the seeding has finished.
            dao.replaceFollowers(UserMapperExtensionsKt.toDatabaseUserList(earlier, true, false), true);
            dao.deleteAllUsers();
            return null;
        });
        // setup runs create, start and resume, which begins the load from the replacement server;
        // that load finishes on other threads, hence the wait below.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The load counts as done when the stored lists reach 5 followers and 4 followings; each
        // check runs its queries through onIo, and until fails after 30 s if the counts never
        // match.
        until(() -> onIo(() -> dao.getFollowers().size() == 5 && dao.getFollowings().size() == 4));
    }

    @Test
    public void stalkersFreeRowsAreBlurredAndARewardUnlocksOne() {
        // No premium flag is written in this test, so the stalkers screen runs for a free user.
        Activity screen = open(main.binding.profilimeBakanlarButton, StalkersActivity.class);
        RecyclerViewEmptySupport list = rows(screen, 2);
        assertEquals(Arrays.asList("deniz.y", "ece.o"), names(list));
        // Tapping the reward control on the first row unlocks that row only: its blur is hidden,
        // the second row stays blurred, and earnedRewardCount in the preferences becomes 1.
        row(list, 0).findViewById(R.id.rewardItem).performClick();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.blurView).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.blurView).getVisibility());
        assertEquals(1, prefs().getInt("earnedRewardCount", 0));
    }

    @Test
    public void whoDoesNotFollowBackPremiumUnfollowRemovesTheRow() {
        // commit writes synchronously, so the flag is stored before the screen reads it.
        prefs().edit().putBoolean("keyIsPremium", true).commit();
        Activity screen = open(main.binding.geriTakipEtmeyenlerButton, GeriTakipEtmeyenlerActivity.class);
        RecyclerViewEmptySupport list = rows(screen, 2);
        assertEquals(Arrays.asList("elif.s", "burak.t"), names(list));
        // The unfollow goes to the replacement server off the main thread; until keeps idling the
        // main looper until the adapter's items no longer hold the tapped row.
        row(list, 0).findViewById(R.id.unfollow).performClick();
        until(() -> names(list).equals(Arrays.asList("burak.t")));
    }

    @Test
    public void whomIDoNotFollowBackPremiumFollowBackRemovesTheRow() {
        prefs().edit().putBoolean("keyIsPremium", true).commit();
        Activity screen = open(main.binding.geriTakipEtmediklerimButton, GeriTakipEtmediklerimActivity.class);
        RecyclerViewEmptySupport list = rows(screen, 3);
        assertEquals(Arrays.asList("zeynep.a", "can.b", "ozan.c"), names(list));
        // Following back the middle row of three must leave the first and third rows in their
        // order.
        row(list, 1).findViewById(R.id.follow).performClick();
        until(() -> names(list).equals(Arrays.asList("zeynep.a", "ozan.c")));
    }

    @Test
    public void unfollowersFreeTappedRowOpensTheSubscription() {
        Activity screen = open(main.binding.unFollowersButton, UnfollowersActivity.class);
        RecyclerViewEmptySupport list = rows(screen, 2);
        assertEquals(Arrays.asList("deniz.y", "ece.o"), names(list));
        // For a free user the tap starts SubscriptionActivity from the list screen, so the intent
        // is read from screen's shadow, not main's.
        row(list, 1).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myBlockingsListTheBlockedUsers() {
        assertEquals(Arrays.asList("kerem.u", "selin.p"), names(rows(open(main.binding.myBlockingsButton, MyBlockingsActivity.class), 2)));
    }

    @Test
    public void blockersAreArchivedFollowersWhoseProfileIsGone() {
        // Of the four archived followers only the one who blocked the account appears; the one who
        // left does not.
        assertEquals(Arrays.asList("deniz.y"), names(rows(open(main.binding.blockersButton, BlockersActivity.class), 1)));
    }

    @Test
    public void newFollowersPremiumListsThoseFirstSeenOnThisLoad() {
        prefs().edit().putBoolean("keyIsPremium", true).commit();
        // None of these three names is among the four seeded followers; with the premium flag set,
        // the first row shows without its blur.
        RecyclerViewEmptySupport list = rows(open(main.binding.newFollowersButton, NewFollowersActivity.class), 3);
        assertEquals(Arrays.asList("zeynep.a", "can.b", "ozan.c"), names(list));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.blurView).getVisibility());
    }

    /** The replacements and a stored session; view models get this test's application, not the one an earlier test left in the shared factory. */
    static void session() throws Exception {
        InstagramReplacement.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The cookie is written with commit before any screen is built, so MainActivity and the
        // list screens start signed in.
        prefs().edit().putString("cookie", "sessionid=1000%3AsampleSession01").commit();
        Field shared = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        shared.setAccessible(true);
        shared.set(null, null);
    }

    /**
     * Taps a button on main, takes the intent it started and builds the target screen with it;
     * getNextStartedActivity consumes the intent, and a tap that started nothing fails with a
     * NullPointerException on getComponent.
     */
    private Activity open(View button, Class<? extends Activity> screen) {
        button.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Finds the first RecyclerViewEmptySupport under the screen's decor view, waits until its
     * adapter holds exactly count items and checks that the empty view is hidden. If no such list
     * exists, find returns null and the first check inside until fails as an AssertionError.
     */
    static RecyclerViewEmptySupport rows(Activity screen, int count) {
        RecyclerViewEmptySupport list = find(screen.getWindow().getDecorView());
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        assertEquals(View.GONE, list.getEmptyView().getVisibility());
        return list;
    }

    /**
     * Depth-first, parent before children, returning the first match or null; the loop condition
     * rechecks instanceof ViewGroup, so a leaf view skips the loop and yields null.
     */
    static RecyclerViewEmptySupport find(View view) {
        if (view instanceof RecyclerViewEmptySupport) return (RecyclerViewEmptySupport) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerViewEmptySupport found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Reads usernames straight from the adapter's items in list order, without laying out rows, so
     * it also sees items that would be off screen; the adapter must be a FollowerListAdapter or
     * the cast fails.
     */
    static List<String> names(RecyclerViewEmptySupport list) {
        List<String> names = new ArrayList<>();
        for (ProfileItem item : ((FollowerListAdapter) list.getAdapter()).items) names.add(item.username);
        return names;
    }

    /**
     * RecyclerView binds view holders only during layout, so the list is first measured and laid
     * out at 1080 by 1920; a position that does not fit gives a null holder and a
     * NullPointerException here.
     */
    static View row(RecyclerViewEmptySupport list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Polls every 20 ms for up to 30000 ms, idling the main looper between tries so results posted
     * by other threads get delivered. An exception thrown by the condition, or an interrupt of the
     * sleep, is rethrown as an AssertionError; the timeout's own AssertionError is an Error and
     * passes the catch untouched.
     */
    static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Mode 0 is MODE_PRIVATE; every test here writes and reads this same FILE_PREFS file.
     */
    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FILE_PREFS", 0);
    }

    /**
     * A User with only pk and username taken from the arguments, the username passed twice, and
     * every other field false, null or zero.
     */
    static com.pribevan.base.ws.instagramapi.models.User user(long pk, String username) {
        return new com.pribevan.base.ws.instagramapi.models.User(pk, username, username, false, null, null, 0, 0, 0, 0, 0);
    }

    // Room refuses the main thread; the app calls its DAOs on the IO dispatcher.
    static <T> T onIo(Callable<T> call) throws Exception {
        // Each call makes a new single-thread executor and blocks on get until the task ends; a
        // failure inside the task arrives wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}
