package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Returns the activity's own ViewModelStore, scoping its view models to that activity.
 */
public final class ViewModelStoreProducer extends rb.e_2 implements qb.a_2 {
   public final ComponentActivity $this_viewModels;

   public ViewModelStoreProducer(ComponentActivity activity) {
      super(0);
      this.$this_viewModels = activity;
   }

   @Override
   public Object a() {
      ViewModelStore store = this.$this_viewModels.getViewModelStore();
      return store;
   }
}
