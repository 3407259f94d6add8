/*
 * Binds RecentUsersViewModel to the layout and registers observers for the user list and the error
 * flag. It then launches LoadStalkersTask, whose results arrive through those observers. Each
 * non-empty list is mapped to ProfileItems and handed to a new FollowerListAdapter built with the
 * current premium state. A failure shows an alert dialog and then calls postSuccess on the view
 * model. The premium state is read again on every resume.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivityStalkersBinding;

import viewbinding.LayoutEmptyViewBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.DefaultClickListener;

import app.listeners.RewardClickCallback;
import app.listeners.FollowerListAdapter;
import app.listeners.ProfileItem;
import app.listeners.StalkerRewardCallback;

import app.viewmodel.LoadStalkersTask;
import app.viewmodel.RecentUsersViewModel;

import com.pribevan.base.widgets.RecyclerViewEmptySupport;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dradadex.unfollow.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lists profile viewers from the view model, with a premium prompt and an ad offered through
 * onRewardClick.
 */
public final class StalkersActivity extends BaseActivity implements RewardClickCallback {
   public ActivityStalkersBinding binding;
   /**
    * Holds the most recently loaded ad; each reward click replaces it.
    */
   public RewardedAd rewardedAd;
   /**
    * Recreated on every non-empty list emission instead of being updated in place.
    */
   public FollowerListAdapter listAdapter;
   /**
    * Resolved lazily; getViewModel casts its value and must not run before the activity is
    * attached.
    */
   public final Lazy viewModel;

   public StalkersActivity() {
      StalkersActivityFactoryProducer factoryProducer = new StalkersActivityFactoryProducer(this);
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RecentUsersViewModel.class), new StalkersActivityStoreProducer(this), factoryProducer);
   }

   public final RecentUsersViewModel getViewModel() {
      return (RecentUsersViewModel) this.viewModel.getValue();
   }

   @Override
   public void onRewardClick(int adCount) {
      AdRequest.Builder builder = new AdRequest.Builder();
      // A new ad is requested on every call; if loading fails, nothing is shown and
      // StalkerRewardCallback is never created.
      RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", builder.build(), new RewardedAdLoadCallback() {
         @Override
         public void onAdLoaded(RewardedAd loadedAd) {
            StalkersActivity activity = StalkersActivity.this;
            activity.rewardedAd = loadedAd;
            // Shown as soon as it loads, and adCount is passed on to the reward callback
            // unchanged.
            loadedAd.show(activity, new StalkerRewardCallback(activity, adCount));
         }

         @Override
         public void onAdFailedToLoad(LoadAdError loadAdError) {
         }
      });
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ActivityStalkersBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.activity_stalkers, null, false);
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      this.binding.setLifecycleOwner(this);
      // Gives the layout's data-binding expressions access to the view model.
      this.binding.setViewModel(this.getViewModel());

      Toolbar toolbar = this.binding.toolbar;
      toolbar.setTitle(this.getString(R.string.title_profilime_bakanlar));
      this.binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
      this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            StalkersActivity.this.finish();
         }
      });

      this.binding.premiumList.premiumButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Intent intent = new Intent(StalkersActivity.this, SubscriptionActivity.class);
            StalkersActivity.this.startActivity(intent);
         }
      });
      // The binding's loading flag takes the premium status; onResume sets it again so a
      // subscription bought in SubscriptionActivity shows on return.
      this.binding.setLoading(BaseActivity.isPremium(this, false, 1, null));

      this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      RecyclerViewEmptySupport recyclerView = this.binding.recyclerView;
      LayoutEmptyViewBinding emptyState = this.binding.emptyState;
      // The emptyState root is the view handed to RecyclerViewEmptySupport for the no-items case.
      recyclerView.setEmptyView((LinearLayout) emptyState.root);
      this.binding.recyclerView.setHasFixedSize(true);
      // Keeps up to 20 off-screen rows before they go to the shared recycled pool.
      this.binding.recyclerView.setItemViewCacheSize(20);
      this.binding.recyclerView.setDrawingCacheEnabled(true);
      this.binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

      this.getViewModel().recentUsers.observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            List followers = (List) value;
            // Null or empty lists are ignored, so an empty emission does not clear a list already
            // on screen.
            if (followers != null && !followers.isEmpty()) {
               StalkersActivity activity = StalkersActivity.this;
               List<ProfileItem> list = app.mapping.ProfileMapper.toProfileItems(followers);
               // Premium status is read at each emission, so every rebuilt adapter uses the
               // current value.
               boolean isPremium = BaseActivity.isPremium(StalkersActivity.this, false, 1, null);
               activity.listAdapter = new FollowerListAdapter(activity, list, isPremium, true, false, false, 48);
               RecyclerViewEmptySupport listView = StalkersActivity.this.binding.recyclerView;
               listView.setAdapter(StalkersActivity.this.listAdapter);
            }
         }
      });

      this.getViewModel().genericErrorFlag.observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            Boolean error = (Boolean) value;
            if (error) {
               Activity activity = StalkersActivity.this;
               String title = activity.getString(R.string.app_name);
               String message = StalkersActivity.this.getString(R.string.warn_msg_ws_unexpected_error);
               // Showing the dialog can throw if the window is gone; the exception is swallowed so
               // that postSuccess below still runs.
               try {
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.setTitle(title);
                  builder.setMessage(message);
                  builder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
                  builder.show();
               } catch (Exception ignored) {
               }
               // Reports the error handled, as the other list screens do.
               StalkersActivity.this.getViewModel().postSuccess();
            }
         }
      });

      RecentUsersViewModel recentUsersViewModel = this.getViewModel();
      // Started only after both observers are registered; the list and any failure come back
      // through recentUsers and genericErrorFlag.
      BuildersKt.launch(recentUsersViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStalkersTask(recentUsersViewModel, null));
   }

   @Override
   public void onResume() {
      super.onResume();
      // Refreshed here because the premium state may change while the screen is in the background.
      this.binding.setLoading(BaseActivity.isPremium(this, false, 1, null));
   }
}
