/*
 * Settings screen that shows the signed-in user's picture, full name and handle from
 * MainViewModel.currentUser, and wires buttons for logout, subscription, feedback mail, policy
 * pages and bottom-tab navigation. MainViewModel is obtained lazily through ViewModelLazy and the
 * two producer classes. onCreate must inflate the binding before any observer or listener touches
 * it. Logout has ordered side effects: it starts a view-model coroutine, removes the stored cookie
 * from "FILE_PREFS", clears the WebView cookies and returns to LoginActivity. onResume marks the
 * settings tab again so the bottom bar stays in sync when the screen is brought back to the front.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivitySettingsBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.listeners.SettingsLogoutCallback;

import app.prefs.PreferencesHolder;

import app.viewmodel.DeleteAllWithArchivedSuspend;
import app.viewmodel.MainViewModel;

import com.pribevan.base.ws.instagramapi.models.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.R;
import com.squareup.picasso.Picasso;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsActivity extends BaseActivity {
   public static final int DEFAULT_FLAGS = 0;
   public ActivitySettingsBinding binding;
   /**
    * Resolved from the activity's ViewModelStore on the first getValue(), so it may only be read
    * once the activity is attached; onCreate is the first place that reads it.
    */
   public final Lazy viewModel;

   public SettingsActivity() {
      SettingsActivityFactoryProducer factoryProducer = new SettingsActivityFactoryProducer(this);
      // ViewModelLazy calls the store and factory producers only at first access, not here in the
      // constructor.
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new SettingsActivityStoreProducer(this), factoryProducer);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      // Inflated with no parent; setContentView then attaches the root.
      ActivitySettingsBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.activity_settings, null, false);
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      // Needed so LiveData expressions bound in the layout update with this activity's lifecycle.
      this.binding.setLifecycleOwner(this);

      Toolbar toolbar = this.binding.toolbar;
      toolbar.setTitle(this.getString(R.string.title_settings));
      this.binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
      this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SettingsActivity.this.finish();
         }
      });

      ((MainViewModel) this.viewModel.getValue()).currentUser.observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            User user = (User) value;
            // A null user is ignored and the views keep what they already show; for a username
            // "demo" the handle line reads "@demo".
            if (user != null) {
               Picasso.get().load(user.getProfile_pic_url()).into(SettingsActivity.getBinding(SettingsActivity.this).profileImageView, null);
               TextView fullNameTv = SettingsActivity.getBinding(SettingsActivity.this).fullNameTv;
               fullNameTv.setText(user.getFull_name());
               TextView userNameTv = SettingsActivity.getBinding(SettingsActivity.this).userNameTv;
               userNameTv.setText("@" + user.getUsername());
            }
         }
      });

      this.binding.logoutBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SettingsActivity activity = SettingsActivity.this;
            MainViewModel mainViewModel = (MainViewModel) activity.viewModel.getValue();
            // The delete job is launched but not awaited, so the cookie clearing below runs
            // without waiting for it.
            BuildersKt.launch(mainViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllWithArchivedSuspend(mainViewModel, null));
            Context applicationContext = activity.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("FILE_PREFS", Context.MODE_PRIVATE);
            // Keeps the static holder pointing at the same "FILE_PREFS" file that is edited below.
            PreferencesHolder.sharedPreferences = sharedPreferences;
            // Drop the stored session cookie
            sharedPreferences.edit().remove("cookie").apply();
            CookieManager cookieManager = CookieManager.getInstance();
            // On API 21 and up the cookies are cleared asynchronously and SettingsLogoutCallback
            // gets the activity and manager for the result; older versions clear them
            // synchronously and go to LoginActivity right here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               cookieManager.removeAllCookies(new SettingsLogoutCallback<>(activity, cookieManager));
            } else {
               cookieManager.removeAllCookie();
               activity.startActivity(new Intent(activity, LoginActivity.class));
               activity.finish();
            }
         }
      });

      this.binding.actionPremiumOl.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Intent intent = new Intent(SettingsActivity.this, SubscriptionActivity.class);
            SettingsActivity.this.startActivity(intent);
         }
      });

      this.binding.actionContactUs.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:contact@app.example"));
            Activity activity = SettingsActivity.this;
            // The chooser lets the user pick which mail app handles the SENDTO intent, with its
            // title from settings_msg_send_feedback.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.settings_msg_send_feedback)));
         }
      });

      this.binding.actionAcceptGizlilikSozlesmesi.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://docs.example/policy"));
            SettingsActivity.this.startActivity(intent);
         }
      });

      this.binding.actionAcceptKullanimSartlari.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://docs.example/policy"));
            SettingsActivity.this.startActivity(intent);
         }
      });

      this.binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
         @Override
         public final boolean onNavigationItemSelected(MenuItem it) {
            int itemId = it.getItemId();
            Intent intent;
            // Home opens MainActivity and statistics opens StatisticsActivity, each after logging
            // an analytics event with the user's premium flag. Any other item, including this
            // screen's own tab, is accepted without navigating.
            if (itemId != R.id.page_home) {
               if (itemId != R.id.page_statistics) {
                  return true;
               }
               Bundle bundle = new Bundle();
               bundle.putBoolean("isPremium", BaseActivity.isPremium(SettingsActivity.this, false, 1, null));
               FirebaseAnalytics.getInstance(SettingsActivity.this).logEvent("statisticsTabClicked", bundle);
               intent = new Intent(SettingsActivity.this, StatisticsActivity.class);
            } else {
               Bundle bundle = new Bundle();
               bundle.putBoolean("isPremium", BaseActivity.isPremium(SettingsActivity.this, false, 1, null));
               FirebaseAnalytics.getInstance(SettingsActivity.this).logEvent("homeTabClicked", bundle);
               intent = new Intent(SettingsActivity.this, MainActivity.class);
            }
            // REORDER_TO_FRONT brings an existing instance of the target forward instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            SettingsActivity.this.startActivity(intent);
            return true;
         }
      });

      TextView versionView = this.binding.versionTv;
      // Builds "v1.3.5b31": the version text, the letter 'b', then the number 31.
      StringBuilder version = new StringBuilder();
      version.append("v1.3.5");
      version.append('b');
      version.append(31);
      versionView.setText(version.toString());
   }

   @Override
   public void onResume() {
      super.onResume();
      // This also fires the item listener, but the settings id falls into its catch-all branch, so
      // nothing is opened.
      this.binding.bottomNavigation.setSelectedItemId(R.id.page_settings);
   }

   /**
    * Static accessor the currentUser observer uses to reach the binding.
    */
   public static final ActivitySettingsBinding getBinding(SettingsActivity activity) {
      return activity.binding;
   }
}
