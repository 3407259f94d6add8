/*
 * Supplies the activity's ViewModelStore as a no-argument Kotlin function, so view models created
 * through ViewModelLazy are kept in that activity's store.
 */
package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;

public final class ViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final ComponentActivity activity;

   public ViewModelStoreProducer(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      return this.activity.getViewModelStore();
   }
}
