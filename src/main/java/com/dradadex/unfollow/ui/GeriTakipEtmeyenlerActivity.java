/*
 * Loads a list of users through MutualFollowersViewModel and lets the user unfollow an entry or
 * watch a rewarded ad for one. The list stays in step with the view model's LiveData. onCreate
 * sets up the binding, registers three observers and only then launches LoadMutualFollowersTask,
 * so every result has an observer waiting. The users field holds the full list from the last
 * non-empty emission, and a fresh adapter is built from it each time. Unfollow results come back
 * through unfollowedUserPk, which trims both users and the adapter. Premium status decides how
 * many entries are shown and is also passed to the binding's showEmpty flag.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivityGeriTakipEtmeyenlerBinding;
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
import app.listeners.UnfollowClickCallback;
import app.listeners.ProfileItem;
import app.listeners.RewardClaimer;

import app.mapping.ProfileMapper;

import app.viewmodel.LoadMutualFollowersTask;
import app.viewmodel.MutualFollowersViewModel;
import app.viewmodel.UnfollowTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;
import com.pribevan.base.ws.instagramapi.models.User;
import com.dradadex.unfollow.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shows the list of users from the view model. Users without premium see only the first ten
 * entries. onUnfollowClick removes an entry by its index in that list.
 */
public final class GeriTakipEtmeyenlerActivity extends BaseActivity implements RewardClickCallback, UnfollowClickCallback {
   /**
    * Set only when a load succeeds, and it keeps a reference to the ad that is showing.
    */
   public RewardedAd rewardedAd;
   /**
    * Replaced on every non-empty mutualFollowers emission. The unfollowedUserPk observer calls
    * removeById on it, so it must exist before an unfollow result arrives.
    */
   public FollowerListAdapter listAdapter;
   public ActivityGeriTakipEtmeyenlerBinding binding;
   /**
    * Creates the view model on the first getValue call, scoped to this activity's ViewModelStore
    * and default factory.
    */
   public final Lazy viewModelLazy;
   /**
    * Always the full loaded list, never the shortened one shown to non-premium users. It is null
    * until the first non-empty emission.
    */
   public List<User> users;

   @Override
   public void onRewardClick(final int position) {
      AdRequest.Builder requestBuilder = new AdRequest.Builder();
      RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest(requestBuilder), new RewardedAdLoadCallback() {
         @Override
         public void onAdLoaded(RewardedAd rewardedAd) {
            GeriTakipEtmeyenlerActivity.this.rewardedAd = rewardedAd;
            rewardedAd.show(GeriTakipEtmeyenlerActivity.this, new RewardClaimer(GeriTakipEtmeyenlerActivity.this, position));
         }

         @Override
         public void onAdFailedToLoad(LoadAdError loadError) {
         }
      });
   }

   /**
    * Every call returns the same instance held by the lazy.
    */
   public final MutualFollowersViewModel getViewModel() {
      return (MutualFollowersViewModel) this.viewModelLazy.getValue();
   }

   @Override
   public void onUnfollowClick(int position) {
      if (this.users != null) {
         MutualFollowersViewModel viewModel = this.getViewModel();
         long pk = this.users.get(position).getPk();
         BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnfollowTask(viewModel, pk, null));
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      // Inflated without a parent and then set as the content view. The lifecycle owner lets
      // LiveData bound in the layout update the views.
      this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_geri_takip_etmeyenler, null, false, null);
      this.setContentView(this.binding.getRoot());
      this.binding.setLifecycleOwner(this);
      this.binding.setViewState(this.getViewModel());

      Toolbar toolbar = this.binding.toolbar;
      toolbar.setTitle(this.getString(R.string.title_geri_takip_etmeyenler));
      this.binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
      this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            GeriTakipEtmeyenlerActivity.this.finish();
         }
      });
      this.binding.emptyStateBinding.premiumButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            GeriTakipEtmeyenlerActivity.this.startActivity(new Intent(GeriTakipEtmeyenlerActivity.this, SubscriptionActivity.class));
         }
      });
      this.binding.recylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      // Read again in onResume, so returning from SubscriptionActivity refreshes this flag.
      this.binding.setShowEmpty(BaseActivity.isPremium$default(this, false, 1, null));

      RecyclerViewEmptySupport recyclerView = this.binding.recylerView;
      LayoutEmptyViewBinding emptyView = this.binding.emptyView;
      recyclerView.setEmptyView((LinearLayout) emptyView.root);
      this.binding.recylerView.setHasFixedSize(true);
      // Keeps up to 20 off-screen rows cached, trading memory for smoother scrolling.
      this.binding.recylerView.setItemViewCacheSize(20);
      this.binding.recylerView.setDrawingCacheEnabled(true);
      this.binding.recylerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

      this.getViewModel().mutualFollowers.observe(this, new Observer() {
         @Override
         public void onChanged(Object it) {
            Collection newUsers = (List) it;
            // A null or empty emission leaves users and the current adapter unchanged.
            if (!(newUsers != null ? newUsers : CollectionsKt.emptyList()).isEmpty()) {
               GeriTakipEtmeyenlerActivity activity = GeriTakipEtmeyenlerActivity.this;
               // Copied with toList, so later removals never touch the list held by the view
               // model.
               activity.users = CollectionsKt.toList(newUsers);
               List<User> shownUsers;
               if (!BaseActivity.isPremium$default(activity, false, 1, null)) {
                  // non-premium users only see the first ten entries
                  if (activity.users.size() > 10) {
                     // subList is a view of users, so users still holds every entry. For example,
                     // 25 loaded users give rows for indices 0 to 9 while users keeps all 25.
                     shownUsers = activity.users.subList(0, 10);
                  } else {
                     shownUsers = activity.users;
                  }
               } else {
                  shownUsers = activity.users;
               }

               List<ProfileItem> items = ProfileMapper.toProfileItems(shownUsers);
               boolean premium = BaseActivity.isPremium$default(activity, false, 1, null);
               boolean premiumEnabled = BaseActivity.isPremium$default(activity, false, 1, null);
               // A new adapter replaces any previous one, so the rows are rebuilt from scratch on
               // each emission.
               activity.listAdapter = new FollowerListAdapter(activity, items, premium, true, false, premiumEnabled, 16);
               RecyclerViewEmptySupport list = activity.binding.recylerView;
               list.setAdapter(activity.listAdapter);
            }
         }
      });
      this.getViewModel().genericErrorFlag.observe(this, new Observer() {
         @Override
         public void onChanged(Object it) {
            Boolean hasError = (Boolean) it;
            // Only a true value shows the dialog.
            if (hasError) {
               Activity activity = GeriTakipEtmeyenlerActivity.this;
               String title = activity.getString(R.string.app_name);
               String message = GeriTakipEtmeyenlerActivity.this.getString(R.string.warn_msg_ws_unexpected_error);

               try {
                  AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                  alertBuilder.setTitle(title);
                  alertBuilder.setMessage(message);
                  alertBuilder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
                  alertBuilder.show();
               } catch (Exception e) {
                  // failures to show the dialog are ignored
               }

               // Called even when showing the dialog threw, since the catch swallows the failure
               // first.
               GeriTakipEtmeyenlerActivity.this.getViewModel().postSuccess();
            }
         }
      });
      this.getViewModel().unfollowedUserPk.observe(this, new Observer() {
         @Override
         public void onChanged(Object it) {
            Long removedPk = (Long) it;
            // A non-null pk removes the first user with that pk from users and from the adapter.
            if (removedPk != null) {
               List remaining = CollectionsKt.toMutableList(GeriTakipEtmeyenlerActivity.this.users);
               Iterator iterator = remaining.iterator();
               Object match;
               // first user with the removed pk
               do {
                  if (!iterator.hasNext()) {
                     // Reached when no user has the pk. The exception leaves the observer before
                     // users or the adapter change.
                     throw new NoSuchElementException("Collection contains no element matching the predicate.");
                  }
                  match = iterator.next();
               } while (removedPk.longValue() != ((User) match).getPk());

               remaining.remove(match);
               // Stored as a read-only copy, so later unfollow clicks index into the shortened
               // list. For example, removing index 2 of five users leaves four, and the old index
               // 3 becomes 2.
               GeriTakipEtmeyenlerActivity.this.users = CollectionsKt.toList(remaining);
               GeriTakipEtmeyenlerActivity.this.listAdapter.removeById(removedPk);
            }
         }
      });
      MutualFollowersViewModel viewModel = this.getViewModel();
      // Launched last so all three observers are registered before the load can post anything.
      BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMutualFollowersTask(viewModel, null));
   }

   @Override
   public void onResume() {
      super.onResume();
      // Rechecked on every resume, so a purchase made elsewhere updates the flag without
      // recreating the activity. The list itself is not rebuilt here.
      this.binding.setShowEmpty(BaseActivity.isPremium$default(this, false, 1, null));
   }

   /**
    * The producers only read the activity's store and factory when the view model is first
    * requested. That first request happens in onCreate, after the activity is attached.
    */
   public GeriTakipEtmeyenlerActivity() {
      ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
      this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MutualFollowersViewModel.class), new ViewModelStoreProducer(this), factoryProducer);
   }
}
