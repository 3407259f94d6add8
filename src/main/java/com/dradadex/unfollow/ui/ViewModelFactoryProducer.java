/*
 * Supplies the activity's default ViewModelProvider factory as a no-argument Kotlin function.
 * GeriTakipEtmeyenlerActivity uses it as the factory producer for its ViewModelLazy.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;

public final class ViewModelFactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final ComponentActivity activity;

   public ViewModelFactoryProducer(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
