/*
 * Walks a new user through the splash, login, main and logout screens with Robolectric, against
 * InstagramReplacement. Before each test it clears lifecycle's shared view model factory, starts
 * the replacement and Picasso's provider, and opens FILE_PREFS, whose "cookie" entry is the
 * session. Helpers read the next started activity, the latest dialog's text and row counts from
 * the app's database. Screen work finishes off the main thread, so tests wait with await, which
 * advances the main looper in 10 ms steps until a condition holds.
 */
package com.dradadex.unfollow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradadex.unfollow.R;
import com.squareup.picasso.PicassoProvider;

import instagramreplacement.InstagramReplacement;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;
import retrofit2.Response;

import util.ServiceLocator;

/** Jobs 1-4 as a new user goes through them: the start, the login, the main screen and the logout, against the Instagram API's replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * A cookie the replacement accepts, unlike the sessionid=refused one in the dialog test.
     */
    private static final String SESSION = "sessionid=1000%3AsampleSession01";
    private static final String LOGIN_PAGE = "https://www.instagram.com/accounts/login/";
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void servers() throws Exception {
        // lifecycle keeps the first test's Application in a static factory; each test here has its own.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // With the static field set to null, the next factory request builds a new one for the
        // current Application.
        factory.set(null, null);
        InstagramReplacement.start();
        // The main screen loads its last-post image through Picasso, which takes its context from
        // this provider.
        Robolectric.setupContentProvider(PicassoProvider.class);
        prefs = app.getSharedPreferences("FILE_PREFS", 0);
    }

    @Test
    public void startOffersLoginUntilASessionIsStored() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without a stored cookie the splash starts nothing until the button is clicked.
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.binding.loginButton.performClick();
        assertEquals(LoginActivity.class.getName(), started(splash));
        prefs.edit().putString("cookie", SESSION).commit();
        // A freshly built splash sees the stored cookie and goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), started(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void loginShowsTheIntroAndTheWebPageThenStoresTheSessionCookie() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // There is one dot per intro page, and only the current page's dot has the dot_active
        // color.
        assertEquals(Arrays.asList(true, false), activeDots(login.binding.sliderDots));
        login.binding.viewPager.setCurrentItem(1);
        assertEquals(Arrays.asList(false, true), activeDots(login.binding.sliderDots));
        WebView web = login.binding.webView;
        assertEquals(LOGIN_PAGE, shadowOf(web).getLastLoadedUrl());
        // The WebView's part: the login page sets the session cookie, then finishes.
        CookieManager.getInstance().setCookie(LOGIN_PAGE, SESSION);
        // Calling the client's onPageFinished directly plays the page's finish, letting the
        // activity copy the cookie it finds into the preferences. contains allows other cookies in
        // the stored string.
        shadowOf(web).getWebViewClient().onPageFinished(web, LOGIN_PAGE);
        assertTrue(prefs.getString("cookie", "").contains(SESSION));
        assertEquals(MainActivity.class.getName(), started(login));
    }

    @Test
    public void mainScreenShowsTheAccountAndPullToRefreshReloads() throws Exception {
        MainActivity main = loadedMain();
        assertEquals("Sample Account", main.binding.fullNameText.getText().toString());
        assertEquals("@sample.account", main.binding.userNameText.getText().toString());
        // The replacement's account has 3 posts, 5 followers and 4 followings, checked in that
        // order.
        assertEquals(Arrays.asList("3", "5", "4"), Arrays.asList(main.binding.photoCountText.getText().toString(),
                main.binding.followerCountText.getText().toString(), main.binding.followingCountText.getText().toString()));
        assertEquals(2, main.binding.reelsTrayList.getAdapter().getItemCount());
        // A reload installs a new adapter, so the old one is kept to detect when the refresh has
        // landed.
        RecyclerView.Adapter<?> tray = main.binding.reelsTrayList.getAdapter();
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
        // fetches it to call onRefresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.binding.swipeRefresh)).onRefresh();
        // Waits for both the replaced adapter and a false completeFlag before counting.
        await(() -> main.binding.reelsTrayList.getAdapter() != tray && !main.getViewModel().completeFlag.getValue());
        assertEquals(2, main.binding.reelsTrayList.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedCookieBringsThePleaseLogInDialogWhoseButtonLogsOut() {
        // The replacement refuses this session, which the main screen turns into the please-login
        // dialog.
        prefs.edit().putString("cookie", "sessionid=refused").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(app.getString(R.string.warn_msg_please_login), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button logs out: login opens and the stored cookie is removed.
        assertEquals(LoginActivity.class.getName(), started(main));
        assertNull(prefs.getString("cookie", null));
    }

    @Test
    public void eachErrorKindShowsItsDialog() throws Exception {
        MainActivity main = loadedMain();
        main.getViewModel().postError(new HttpException(Response.error(429, ResponseBody.create(null, ""))));
        assertEquals(app.getString(R.string.warn_msg_ws_too_many_request_error), messageAfterIdle());
        main.getViewModel().postError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        assertEquals(app.getString(R.string.warn_msg_ws_unexpected_response_error), messageAfterIdle());
        main.getViewModel().postError(new IOException("offline"));
        // On this screen the generic message carries the suffix " #1".
        assertEquals(app.getString(R.string.warn_msg_ws_unexpected_error) + " #1", messageAfterIdle());
        // An OutOfMemoryError goes straight into errors with setValue, which runs on the test
        // thread, Robolectric's main thread.
        main.getViewModel().errors.setValue(new OutOfMemoryError());
        assertEquals(app.getString(R.string.warn_msg_ws_out_of_memory_error), messageAfterIdle());
    }

    @Test
    public void logoutClearsTheDataAndTheCookiesAndOpensLogin() throws Exception {
        MainActivity main = loadedMain();
        CookieManager.getInstance().setCookie(LOGIN_PAGE, SESSION);
        main.binding.logoutImage.performClick();
        // The cookie checks run right after the click, while the table wipe is awaited below,
        // since it finishes off the main thread.
        assertEquals(LoginActivity.class.getName(), started(main));
        assertNull(prefs.getString("cookie", null));
        assertNull(CookieManager.getInstance().getCookie(LOGIN_PAGE));
        // One query sums the rows of the user, user_archived and post tables, so zero means all
        // three are empty.
        String rows = "select (select count(*) from user) + (select count(*) from user_archived) + (select count(*) from post)";
        await(() -> count(rows) == 0);
        assertEquals(0, count(rows));
    }

    private MainActivity loadedMain() {
        prefs.edit().putString("cookie", SESSION).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen counts as loaded once the tray adapter exists, Picasso has set the last-post
        // image, the full name is shown and completeFlag is false.
        await(() -> main.binding.reelsTrayList.getAdapter() != null && main.binding.lastPostImage.getDrawable() != null
                && "Sample Account".contentEquals(main.binding.fullNameText.getText()) && !main.getViewModel().completeFlag.getValue());
        return main;
    }

    private static String started(Activity activity) {
        // getNextStartedActivity consumes the intent it returns. A screen that started nothing
        // makes this throw a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private List<Boolean> activeDots(LinearLayout dots) {
        List<Boolean> active = new ArrayList<>();
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each dot must be an ImageView whose drawable is a GradientDrawable, or the cast
            // fails.
            GradientDrawable dot = (GradientDrawable) ((ImageView) dots.getChildAt(i)).getDrawable();
            active.add(dot.getColor().getDefaultColor() == app.getColor(R.color.dot_active));
        }
        return active;
    }

    private static String dialogMessage() {
        // AlertDialog shows its message in the view with id android.R.id.message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String messageAfterIdle() {
        // The dialog is shown through the main looper, so the looper is idled before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialogMessage();
    }

    private int count(String sql) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> {
                // The query runs on its own thread because Room refuses main-thread queries.
                // try-with-resources closes the cursor after the first column is read.
                try (Cursor cursor = ServiceLocator.from(app).query(sql, null)) {
                    cursor.moveToFirst();
                    return cursor.getInt(0);
                }
            }).get();
        } catch (Exception e) {
            // Checked failures become an AssertionError, so count can be called inside
            // BooleanSupplier lambdas.
            throw new AssertionError(e);
        }
    }

    // The screens' work runs on the IO dispatcher and Picasso's threads: advances the main looper (bounded) until it is done.
    private static void await(BooleanSupplier done) {
        // When the condition never holds, the loop ends quietly after about 30 seconds, leaving
        // the next assertion to fail.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // idleFor also moves the looper's clock forward, so delayed messages fall due, which
            // idle alone would not run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
