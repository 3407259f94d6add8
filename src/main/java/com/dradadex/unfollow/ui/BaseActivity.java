package com.dradadex.unfollow.ui;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PreferencesHolder;

/**
 * The app's base activity: the premium gate every screen asks, from the keyIsPremium flag in
 * FILE_PREFS (written by the purchase check and the subscription screen).
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * True when the stored keyIsPremium flag is set; a missing flag is a free user. Callers pass
     * true or leave the default; the stored flag is the answer either way.
     */
    public final boolean isPremium(boolean flag) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("FILE_PREFS", MODE_PRIVATE);
        PreferencesHolder.sharedPreferences = sharedPreferences;
        return sharedPreferences.getBoolean("keyIsPremium", false);
    }

    public final boolean isPremium() {
        return isPremium(false);
    }

    /** isPremium with the flag left at its default when bit 1 of mask is set. */
    public static boolean isPremium$default(BaseActivity activity, boolean flag, int mask, Object unused) {
        return activity.isPremium((mask & 1) != 0 ? false : flag);
    }

    public static boolean isPremium(BaseActivity activity, boolean flag, int mask, Object unused) {
        return isPremium$default(activity, flag, mask, unused);
    }
}
