package com.dradadex.unfollow.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies this activity's default ViewModelProvider.Factory each time the view-model lazy asks
 * for one.
 */
public final class ViewModelFactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final ComponentActivity $this_defaultViewModelProviderFactory;

   public ViewModelFactoryProducer(ComponentActivity activity) {
      super(0);
      this.$this_defaultViewModelProviderFactory = activity;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory factory = this.$this_defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
      return factory;
   }
}
