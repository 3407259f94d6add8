/*
 * Hands ViewModelLazy a no-argument function that returns the activity's ViewModelStore when the
 * view model is first needed.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StalkersActivityStoreProducer extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public StalkersActivityStoreProducer(ComponentActivity activity) {
      // The 0 given to Lambda is its arity, which matches Function0.
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      return this.activity.getViewModelStore();
   }
}
