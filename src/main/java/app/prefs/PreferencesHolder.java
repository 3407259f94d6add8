package app.prefs;

import android.content.SharedPreferences;

/**
 * The app's one holder of its "FILE_PREFS" preferences: each place that opens the file keeps it
 * here before using it.
 */
public final class PreferencesHolder {
    public static SharedPreferences sharedPreferences;

    private PreferencesHolder() {
    }
}
