/*
 * Builds each of nine screens in turn through the full Robolectric lifecycle, with a stored cookie
 * and the InstagramReplacement server running, and idles the main looper after each. The test
 * passes when none of them throws while starting; it checks no content.
 */
package com.dradadex.unfollow.ui;

import android.app.Activity;

import com.squareup.picasso.PicassoProvider;

import instagramreplacement.InstagramReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {
    @Test
    public void theStartAndTheListScreensOpenWithAStoredSession() {
        InstagramReplacement.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        RuntimeEnvironment.getApplication().getSharedPreferences("FILE_PREFS", 0).edit()
                .putString("cookie", "sessionid=1000%3AsampleSession01").commit();
        Class<?>[] screens = {SplashActivity.class, MainActivity.class, StalkersActivity.class, GeriTakipEtmeyenlerActivity.class,
                GeriTakipEtmediklerimActivity.class, UnfollowersActivity.class, MyBlockingsActivity.class, BlockersActivity.class,
                NewFollowersActivity.class};
        for (Class<?> screen : screens) {
            // asSubclass fails with ClassCastException for a class that is not an Activity; each
            // screen gets a default intent with no extras.
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            ShadowLooper.idleMainLooper();
        }
    }
}
