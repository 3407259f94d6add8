/*
 * Runs when cookie removal started from SettingsActivity has finished. It logs the reported value,
 * flushes the CookieManager, then opens LoginActivity and finishes the settings screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.dradadex.unfollow.ui.LoginActivity;
import com.dradadex.unfollow.ui.SettingsActivity;

public final class SettingsLogoutCallback<T> implements ValueCallback<Boolean> {

    public final SettingsActivity activity;
    public final CookieManager cookieManager;

    public SettingsLogoutCallback(SettingsActivity activity, CookieManager cookieManager) {
        this.activity = activity;
        this.cookieManager = cookieManager;
    }

    @Override
    public void onReceiveValue(Boolean value) {
        Log.d("MainActivity", "Cookie removed: " + value);
        // The flush comes before navigation, so the cookie store is written to persistent storage
        // before LoginActivity starts.
        this.cookieManager.flush();
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Only SettingsActivity is finished here; any activity below it in the task is left in
        // place.
        activity.finish();
    }
}
