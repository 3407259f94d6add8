/*
 * Launch screen that reads the stored session cookie from "FILE_PREFS". A non-blank value sends
 * the user straight on to MainActivity. Otherwise the screen stays up with a login button that
 * opens LoginActivity. The logo spins with the rotate animation while the screen is shown.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivitySplashBinding;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.dradadex.unfollow.R;

import kotlin.text.StringsKt;

import app.prefs.PreferencesHolder;

public final class SplashActivity extends AppCompatActivity {
   public ActivitySplashBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ActivitySplashBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false);
      this.binding = inflated;
      this.setContentView(inflated.getRoot());

      Context applicationContext = this.getApplicationContext();
      SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("FILE_PREFS", Context.MODE_PRIVATE);
      // Points the static preferences holder at "FILE_PREFS", the same file that logout clears.
      PreferencesHolder.sharedPreferences = sharedPreferences;
      // A missing key yields "", which counts as blank, so a first launch and a launch after
      // logout both stay on this screen.
      String cookie = sharedPreferences.getString("cookie", "");
      // A stored session cookie means the user is already logged in
      if (cookie != null && !StringsKt.isBlank(cookie)) {
         this.startActivity(new Intent(this, MainActivity.class));
         this.finish();
      }

      this.binding.loginButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Finishing removes the splash from the back stack, so Back from the login screen does
            // not return here.
            SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            SplashActivity.this.finish();
         }
      });
      // Loaded with the application context and started on the logo view directly.
      Animation rotate = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.rotate);
      this.binding.logoImage.startAnimation(rotate);
   }
}
