/*
 * Bottom-navigation handler for MainActivity. Selecting the settings or statistics item logs a tab
 * event with the premium flag and opens that activity with REORDER_TO_FRONT. Any other item id
 * does nothing. Every path returns true.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.R;
import com.dradadex.unfollow.ui.BaseActivity;
import com.dradadex.unfollow.ui.MainActivity;
import com.dradadex.unfollow.ui.SettingsActivity;
import com.dradadex.unfollow.ui.StatisticsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intent intent;
        // Each case only logs its event and builds its intent, and the flag setting and start
        // below are shared by both.
        switch (it.getItemId()) {
            case R.id.page_settings :
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isPremium", BaseActivity.isPremium$default(this.activity, false, 1, null));
                FirebaseAnalytics.getInstance(this.activity).logEvent("settingsTabClicked", bundle2);
                intent = new Intent(this.activity, SettingsActivity.class);
                break;
            case R.id.page_statistics :
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPremium", BaseActivity.isPremium$default(this.activity, false, 1, null));
                FirebaseAnalytics.getInstance(this.activity).logEvent("statisticsTabClicked", bundle);
                intent = new Intent(this.activity, StatisticsActivity.class);
                break;
            // Unlisted ids, such as the page MainActivity itself shows, skip analytics and
            // navigation but still return true, which lets the view mark the item as selected.
            default :
                return true;
        }
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one on each tap.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.activity.startActivity(intent);
        return true;
    }
}
