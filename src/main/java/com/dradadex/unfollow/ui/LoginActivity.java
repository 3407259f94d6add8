/*
 * Shows a two-page intro pager with one indicator dot per page. It then either forwards to
 * MainActivity when a stored cookie exists or opens the Instagram login page in a WebView. Page
 * navigation in that WebView goes through InstagramLoginClient, which receives this activity. The
 * cookie check reads the same private preferences file that is handed to PreferencesHolder first.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivityLoginBinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.listeners.InstagramLoginClient;
import app.listeners.LoginPagerAdapter;

import app.prefs.PreferencesHolder;

import com.dradadex.unfollow.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class LoginActivity extends AppCompatActivity {
   public ActivityLoginBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_login, null, false, null);
      this.setContentView(this.binding.getRoot());
      // The order of pageItems fixes both the pager pages and their dots.
      final List<LoginPagerAdapter.PageData> pageItems = new ArrayList<>();
      String pageText = this.getString(R.string.msg_login_page1);
      pageItems.add(new LoginPagerAdapter.PageData(pageText, R.drawable.bg_login_page1));
      pageText = this.getString(R.string.msg_login_page2);
      pageItems.add(new LoginPagerAdapter.PageData(pageText, R.drawable.bg_login_page2));
      final LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(pageItems, this);
      ViewPager viewPager = this.binding.viewPager;
      viewPager.setAdapter(pagerAdapter);
      final List<ImageView> dots = new ArrayList<>();
      int pageCount = pageItems.size();

      for (int i = 0; i < pageCount; ++i) {
         dots.add(new ImageView(this));
         dots.get(i).setImageDrawable(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.slider_non_active_dot));
         LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         // These margins are raw pixels, not dp.
         dotParams.setMargins(8, 0, 8, 0);
         this.binding.sliderDots.addView(dots.get(i), dotParams);
      }

      // The first dot starts active because the pager opens on page 0. This line needs at least
      // one page.
      dots.get(0).setImageDrawable(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.slider_active_dot));
      this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float offset, int offsetPixels) {
         }

         @Override
         public void onPageScrollStateChanged(int value) {
         }

         @Override
         public void onPageSelected(int position) {
            int size = pageItems.size();

            for (int i = 0; i < size; ++i) {
               dots.get(i).setImageDrawable(ContextCompat.getDrawable(LoginActivity.this.getApplicationContext(), R.drawable.slider_non_active_dot));
            }

            dots.get(position).setImageDrawable(ContextCompat.getDrawable(LoginActivity.this.getApplicationContext(), R.drawable.slider_active_dot));
         }
      });
      Context applicationContext = this.getApplicationContext();
      SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("FILE_PREFS", Context.MODE_PRIVATE);
      // The shared PreferencesHolder gets the same private preferences file this activity reads.
      PreferencesHolder.sharedPreferences = sharedPreferences;
      // A missing key yields an empty string, and that counts as blank, just like a value of only
      // whitespace.
      String cookie = sharedPreferences.getString("cookie", "");
      if (cookie != null && !StringsKt.isBlank(cookie)) {
         // Finishing removes the login screen from the back stack, so pressing back in
         // MainActivity does not return here.
         this.startActivity(new Intent(this, MainActivity.class));
         this.finish();
      } else {
         WebView webView = this.binding.webView;
         webView.setWebViewClient(new InstagramLoginClient(this));
         WebSettings settings = webView.getSettings();
         settings.setJavaScriptEnabled(true);
         settings.setDomStorageEnabled(true);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Cache mode prefers cached content when it is available.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
         }

         settings.setBlockNetworkLoads(false);
         // clearCache(true) also deletes disk files, so the first load of the login page goes to
         // the network despite the cache mode.
         this.binding.webView.clearCache(true);
         this.binding.webView.loadUrl("https://www.instagram.com/accounts/login/");
      }
   }
}
