/*
 * Lists users from a SuggestedUsersViewModel, showing the whole suggestedUsers list to premium
 * accounts and three random entries of recommendedUsers to everyone else. Setup mirrors the
 * blockings screen: a lazy view model from the two producers, a bound layout, the toolbar and
 * premium button, and an error dialog observer. After launching the load coroutine, onCreate picks
 * one LiveData by isPremium(true) and routes each emission through populateUsers, which replaces
 * the recycler's adapter only for non-empty lists. The premium choice is made once per onCreate,
 * while onResume refreshes only the loading variable.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivityNewFollowersBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.FollowerListAdapter;

import app.viewmodel.LoadNewFollowersSuspend;
import app.viewmodel.SuggestedUsersViewModel;

import com.pribevan.base.widgets.RecyclerViewEmptySupport;
import com.pribevan.base.ws.instagramapi.models.User;
import com.dradadex.unfollow.R;

import kotlin.Lazy;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import common.ProfileItemMapper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;


public final class NewFollowersActivity extends BaseActivity {

    /**
     * Created on the first getValue and kept in this activity's ViewModelStore, so recreation
     * reuses the same view model.
     */
    public final Lazy viewModelDelegate;

    public NewFollowersActivity() {
        NewFollowersActivityFactoryProducer factoryProducer = new NewFollowersActivityFactoryProducer(this);
        this.viewModelDelegate = new ViewModelLazy<SuggestedUsersViewModel>(Reflection.getOrCreateKotlinClass(SuggestedUsersViewModel.class), new NewFollowersActivityStoreProducer(this), factoryProducer);
    }

    public ActivityNewFollowersBinding binding;

    public final SuggestedUsersViewModel getViewModel() {
        return (SuggestedUsersViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Static and given the activity explicitly so both observers share it; a null or empty list is
     * ignored, leaving any earlier adapter and its rows on screen.
     */
    public static final void populateUsers(NewFollowersActivity activity, List<User> users) {
        if (!(users != null ? users : CollectionsKt.emptyList()).isEmpty()) {
            RecyclerViewEmptySupport recycler = activity.binding.recylerView;
            Intrinsics.checkNotNullExpressionValue(recycler, "binding.recylerView");

            // ProfileItemMapper turns the User list into the adapter's items, and the premium flag
            // is read again at each call.
            FollowerListAdapter followerListAdapter = new FollowerListAdapter(activity, ProfileItemMapper.asProfileItemList(users), activity.isPremium(true), false, false, false, 56);

            recycler.setAdapter(followerListAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityNewFollowersBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_new_followers, null, false, null);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());

        binding.toolbar.setTitle(getString(R.string.title_takibe_baslayanlar));
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        binding.toolbar.setNavigationOnClickListener(it -> {
            finish();
        });

        binding.listItemBinding.premiumButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SubscriptionActivity.class));
        });

        binding.setLoading(isPremium(true));

        this.binding.recylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.binding.recylerView.setEmptyView((LinearLayout) this.binding.emptyView.root);

        getViewModel().genericErrorFlag.observe(this, isError -> {
            // Fails with NullPointerException on a null value before it is unboxed.
            Intrinsics.checkNotNullExpressionValue(isError, "it");
            if (isError) {
                Activity activity = NewFollowersActivity.this;
                String title = activity.getString(R.string.app_name);
                String message = getString(R.string.warn_msg_ws_unexpected_error);
                // Dialog errors are swallowed so that postSuccess is still called.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.dismiss());
                    builder.show();
                } catch (Exception e) {
                }
                getViewModel().postSuccess();
            }
        });

        LiveData<List<User>> users;
        // Load the new followers in the view model's coroutine scope.
        SuggestedUsersViewModel viewModel = getViewModel();
        // Launched before either observer is attached; LiveData hands a late observer its latest
        // value, so nothing posted in between is missed.
        BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNewFollowersSuspend(viewModel, null));

        // Decided once here: a change of premium status while this activity lives does not switch
        // which list is observed.
        if (isPremium(true)) {
            users = getViewModel().suggestedUsers;

            users.observe(this, it -> {
                populateUsers(NewFollowersActivity.this, it);
            });
        } else {
            users = getViewModel().recommendedUsers;

            // Get only 3 users from the full list.
            users.observe(this, it -> {
                int usersSize = (it != null ? it : CollectionsKt.emptyList()).size();
                // Shuffling copies into a new list, so the view model's list keeps its order; with
                // 7 users the first 3 of the shuffle are shown, and with 2 users both are shown in
                // random order.
                List<User> randomUsers = CollectionsKt.shuffled(it != null ? it : CollectionsKt.emptyList());

                populateUsers(NewFollowersActivity.this, usersSize >= 3 ? randomUsers.subList(0, 3) : randomUsers);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.setLoading(isPremium(true));
    }
}
