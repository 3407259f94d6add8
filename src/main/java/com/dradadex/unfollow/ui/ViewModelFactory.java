package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies this activity's default ViewModelProvider.Factory each time the view-model lazy asks
 * for one.
 */
public final class ViewModelFactory extends rb.e_2 implements qb.a_2 {
   public final ComponentActivity $this_defaultViewModelProviderFactory;

   public ViewModelFactory(ComponentActivity activity) {
      super(0);
      this.$this_defaultViewModelProviderFactory = activity;
   }

   @Override
   public Object a() {
      ViewModelProvider.Factory factory = this.$this_defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
      return factory;
   }
}
