/*
 * Runs when the WebView cookie store reports that cookie removal has finished. It logs the
 * reported value, flushes the CookieManager, then opens LoginActivity and finishes MainActivity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.dradadex.unfollow.ui.LoginActivity;
import com.dradadex.unfollow.ui.MainActivity;

public final class LogoutCookieCallback<T> implements ValueCallback<Boolean> {

    public final MainActivity activity;
    public final CookieManager cookieManager;

    public LogoutCookieCallback(MainActivity activity, CookieManager cookieManager) {
        this.activity = activity;
        this.cookieManager = cookieManager;
    }

    @Override
    public void onReceiveValue(Boolean value) {
        Log.d("MainActivity", "Cookie removed: " + value);
        // flush writes the cookie store's current state to persistent storage before the screen
        // changes.
        this.cookieManager.flush();
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing removes MainActivity from the back stack, so pressing Back on the login screen
        // does not return to it.
        activity.finish();
    }
}
