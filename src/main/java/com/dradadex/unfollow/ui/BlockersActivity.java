/*
 * Shows the users who blocked the account. onCreate binds the layout to FollowersViewModel,
 * observes its users and genericErrorFlag LiveData, and then launches LoadBlockersTask in the view
 * model's coroutine scope, which runs the repository scan and posts its result. Each non-empty
 * result becomes a new FollowerListAdapter. The stored premium flag selects the empty-state
 * binding and is passed to the adapter, and onResume reads it again.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivityBlockersBinding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.FollowerListAdapter;
import app.mapping.ProfileMapper;

import app.viewmodel.FollowersViewModel;
import app.viewmodel.LoadBlockersTask;

import com.dradadex.unfollow.R;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lists the users who blocked the account, from FollowersViewModel. Rows are blurred for a free
 * user, as on the blockings screen.
 */
public final class BlockersActivity extends BaseActivity {
    public final Lazy viewModelDelegate;
    public ActivityBlockersBinding binding;

    public BlockersActivity() {
        // The view model is created on the first getViewModel call from this activity's store and
        // factory, so it lives as long as that store, across configuration changes.
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FollowersViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this));
    }

    public final FollowersViewModel getViewModel() {
        return (FollowersViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBlockersBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_blockers, null, false, null);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        binding.setViewState(getViewModel());

        binding.toolbar.setTitle(getString(R.string.title_beni_engelleyenler));
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        binding.toolbar.setNavigationOnClickListener(it -> finish());
        binding.emptyStateBinding.premiumButton.setOnClickListener(v -> startActivity(new Intent(this, SubscriptionActivity.class)));
        // isPremium ignores its argument and returns the stored keyIsPremium flag, so passing true
        // changes nothing.
        binding.setShowEmpty(isPremium(true));

        binding.recylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recylerView.setEmptyView((LinearLayout) binding.emptyView.root);

        getViewModel().users.observe(this, it -> {
            // An empty result leaves any earlier adapter in place.
            if (it != null && !it.isEmpty()) {
                // The adapter is replaced, not updated, for each non-empty list, and the premium
                // flag is read again at that moment.
                binding.recylerView.setAdapter(new FollowerListAdapter(this, ProfileMapper.toProfileItems(it), isPremium(true), false, false, false, 56));
            }
        });
        getViewModel().genericErrorFlag.observe(this, isError -> {
            if (isError) {
                try {
                    new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage(getString(R.string.warn_msg_ws_unexpected_error))
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.dismiss()).show();
                } catch (Exception e) {
                }
                // postSuccess runs after each error even when show throws, because that exception
                // is swallowed.
                getViewModel().postSuccess();
            }
        });

        FollowersViewModel viewModel = getViewModel();
        // Each onCreate, including one after a configuration change, starts a new scan.
        BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBlockersTask(viewModel, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on return so a purchase made on the subscription screen updates the empty-state
        // binding; the current adapter is not rebuilt.
        binding.setShowEmpty(isPremium(true));
    }
}
