/*
 * Checks that the premium check reads the keyIsPremium flag from FILE_PREFS and is false while it
 * is absent.
 */
package com.dradadex.unfollow.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void premiumGateReadsTheStoredFlag() {
        // get without setup builds the activity without running its lifecycle.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).get();
        assertFalse(activity.isPremium());
        RuntimeEnvironment.getApplication().getSharedPreferences("FILE_PREFS", 0).edit().putBoolean("keyIsPremium", true).commit();
        // In Kotlin's default-argument bridge, mask 1 makes the first parameter take its default,
        // so the false passed here is ignored.
        assertTrue(BaseActivity.isPremium$default(activity, false, 1, null));
    }
}
