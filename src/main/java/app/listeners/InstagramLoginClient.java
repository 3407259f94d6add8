/*
 * WebViewClient that finishes a web login. After each page load it reads the cookies for that URL.
 * Once they contain "sessionid", it stores the whole cookie string in the "FILE_PREFS"
 * preferences, logs a "login" Analytics event, starts MainActivity and closes the login screen.
 * Load errors only show a toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.LoginActivity;
import com.dradadex.unfollow.ui.MainActivity;

import app.prefs.PreferencesHolder;
import kotlin.text.StringsKt;

public final class InstagramLoginClient extends WebViewClient {

    public final LoginActivity activity;

    public InstagramLoginClient(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Set after the hand-off so later page loads in the same WebView do not start MainActivity
     * again.
     */
    public boolean loggedIn;

    @Override
    public void onPageFinished(WebView view, String url) {
        if (loggedIn) {
            return;
        }
        String cookies = CookieManager.getInstance().getCookie(url);

        // The cookie values carry the session, so only their presence is logged.
        Log.d("InstagramLoginActivity", "Cookies present: " + (cookies != null));
        if (cookies == null) {
            return;
        }
        // The login is complete once the session cookie is set.
        if (StringsKt.indexOf(cookies, "sessionid", 0, false) < 0) {
            return;
        }

        String str = cookies;
        Context context = activity.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE. The same file is cached in PreferencesHolder so other
        // code reads the new cookie from it.
        SharedPreferences prefs = context.getSharedPreferences("FILE_PREFS", 0);
        PreferencesHolder.sharedPreferences = prefs;
        // apply writes asynchronously, so the value is in memory before MainActivity starts even
        // if the disk write is still pending.
        prefs.edit().putString("cookie", str).apply();

        FirebaseAnalytics.getInstance(activity).logEvent("login", null);
        Activity loginActivity = activity;
        loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
        loginActivity.finish();
        loggedIn = true;

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Toast.makeText(activity, "Page Couldn't be loaded", Toast.LENGTH_LONG).show();
    }


}
