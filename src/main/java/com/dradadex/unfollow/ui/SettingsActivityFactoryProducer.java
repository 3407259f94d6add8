/*
 * Hands ViewModelLazy a no-argument function that returns the activity's default ViewModel factory
 * when the view model is first needed.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsActivityFactoryProducer extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public SettingsActivityFactoryProducer(ComponentActivity activity) {
      // The 0 given to Lambda is its arity, which matches Function0.
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
