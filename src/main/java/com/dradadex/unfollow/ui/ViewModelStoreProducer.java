package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Returns the activity's own ViewModelStore, scoping its view models to that activity.
 */
public final class ViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final ComponentActivity $this_viewModels;

   public ViewModelStoreProducer(ComponentActivity activity) {
      super(0);
      this.$this_viewModels = activity;
   }

   @Override
   public Object invoke() {
      ViewModelStore store = this.$this_viewModels.getViewModelStore();
      return store;
   }
}
