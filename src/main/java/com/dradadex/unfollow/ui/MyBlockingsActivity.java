/*
 * Shows the users the account has blocked, on a screen bound to a BlockedUsersViewModel. The view
 * model is created lazily through the two producer lambdas and kept in the activity's
 * ViewModelStore. onCreate inflates and binds the layout, wires the toolbar and the premium
 * button, registers observers on blockedUsers and genericErrorFlag, and then launches the load
 * coroutine. The layout's loading variable is fed from isPremium(true) at creation and again on
 * every resume.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivityMyBlockingsBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.FollowerListAdapter;
import app.listeners.ProfileItem;

import app.viewmodel.BlockedUsersViewModel;
import app.viewmodel.LoadMyBlockingsSuspend;

import com.pribevan.base.widgets.RecyclerViewEmptySupport;
import com.pribevan.base.ws.instagramapi.models.BlockedUser;
import com.dradadex.unfollow.R;

import kotlin.Lazy;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class MyBlockingsActivity extends BaseActivity {

    /**
     * Resolves on the first getValue: the store producer supplies this activity's ViewModelStore
     * and the factory producer its default factory, so the same instance comes back across
     * configuration changes.
     */
    public final Lazy viewModelDelegate;

    public MyBlockingsActivity() {
        MyBlockingsActivityFactoryProducer factoryProducer = new MyBlockingsActivityFactoryProducer(this);
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BlockedUsersViewModel.class), new MyBlockingsActivityStoreProducer(this), factoryProducer);
    }

    public ActivityMyBlockingsBinding binding;

    public final BlockedUsersViewModel getViewModel() {
        return (BlockedUsersViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached, then set as the content view; the binding must
        // exist before any code below touches its views.
        binding = (ActivityMyBlockingsBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_my_blockings, null, false, null);
        setContentView(binding.getRoot());
        // With a lifecycle owner set, LiveData expressions in the layout update while this
        // activity is started.
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());

        binding.toolbar.setTitle(getString(R.string.title_benim_engellediklerim));
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        binding.toolbar.setNavigationOnClickListener(it -> {
            finish();
        });

        binding.listItemBinding.premiumButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SubscriptionActivity.class));
        });

        // The loading variable takes the premium status; onResume repeats this so the value is
        // read again each time the screen returns to the foreground, for example after
        // SubscriptionActivity closes.
        binding.setLoading(isPremium(true));

        this.binding.recylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.binding.recylerView.setEmptyView((LinearLayout) this.binding.emptyView.root);

        getViewModel().blockedUsers.observe(this, it -> {
            // A null or empty list leaves the current adapter in place; for a list of 5 blocked
            // users, a new adapter holding 5 ProfileItems replaces the old one.
            if (!(it != null ? it : CollectionsKt.emptyList()).isEmpty()) {
                RecyclerViewEmptySupport recycler = binding.recylerView;
                List<BlockedUser> profiles = it;
                // collectionSizeOrDefault gives the list's size here, so the array is sized once
                // for one item per user.
                ArrayList<ProfileItem> profileItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(profiles, 10));
                for (BlockedUser user : profiles) {
                    profileItems.add(new ProfileItem(user.getProfile_pic_url(), user.getFull_name(), user.getUsername(), user.getUser_id(), false, 16));
                }
                FollowerListAdapter followerListAdapter = new FollowerListAdapter(MyBlockingsActivity.this, profileItems, isPremium(true), false, false, false, 56);

                recycler.setAdapter(followerListAdapter);
            }
        });

        getViewModel().genericErrorFlag.observe(this, isError -> {
            // Throws NullPointerException if the posted Boolean is null, before it is unboxed in
            // the if below.
            Intrinsics.checkNotNullExpressionValue(isError, "it");
            if (isError) {
                Activity activity = MyBlockingsActivity.this;
                String title = activity.getString(R.string.app_name);
                String message = getString(R.string.warn_msg_ws_unexpected_error);
                // Any exception while building or showing the dialog is swallowed, so the observer
                // still reaches postSuccess.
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

        // Load the blocked users in the view model's coroutine scope.
        BlockedUsersViewModel viewModel = getViewModel();
        // Runs on every onCreate, including recreation after a configuration change, because the
        // retained view model's scope outlives this activity instance.
        BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMyBlockingsSuspend(viewModel, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.setLoading(isPremium(true));
    }
}
