/*
 * Shows the users the view model posts as followers and lets a premium user follow them back.
 * onCreate wires the layout, observes followers, genericErrorFlag and followedUserPk, and then
 * launches LoadFollowStatsTask, which loads followings and then followers. Each non-empty list
 * becomes users and a new adapter. A row tap reaches onFollowClick, which launches FollowTask for
 * that row's pk. When followedUserPk reports that pk, the row leaves users and the adapter.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivityGeriTakipEtmediklerimBinding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.FollowerListAdapter;
import app.listeners.FollowClickCallback;
import app.mapping.ProfileMapper;

import app.viewmodel.FollowStatsViewModel;
import app.viewmodel.FollowTask;
import app.viewmodel.LoadFollowStatsTask;

import com.pribevan.base.ws.instagramapi.models.User;
import com.dradadex.unfollow.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lists the followers the account doesn't follow back, from FollowStatsViewModel. Free users see
 * the first ten; premium users get a follow button, and onFollowClick follows the row's user back.
 */
public final class GeriTakipEtmediklerimActivity extends BaseActivity implements FollowClickCallback {
    public final Lazy viewModelLazy;
    public ActivityGeriTakipEtmediklerimBinding binding;
    public FollowerListAdapter listAdapter;
    /**
     * The rows in the adapter, in the same order, so a click position indexes straight into this
     * list; null until the first non-empty list arrives.
     */
    public List<User> users;

    public GeriTakipEtmediklerimActivity() {
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FollowStatsViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this));
    }

    public final FollowStatsViewModel getViewModel() {
        return (FollowStatsViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onFollowClick(int position) {
        // Taps before any list has loaded are ignored.
        if (users != null) {
            FollowStatsViewModel viewModel = getViewModel();
            BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowTask(viewModel, users.get(position).getPk(), null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityGeriTakipEtmediklerimBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_geri_takip_etmediklerim, null, false, null);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        binding.setViewState(getViewModel());

        binding.toolbar.setTitle(getString(R.string.title_geri_takip_etmediklerim));
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        binding.toolbar.setNavigationOnClickListener(it -> finish());
        binding.emptyStateBinding.premiumButton.setOnClickListener(v -> startActivity(new Intent(this, SubscriptionActivity.class)));
        binding.setShowEmpty(isPremium(true));

        binding.recylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recylerView.setEmptyView((LinearLayout) binding.emptyView.root);

        getViewModel().followers.observe(this, it -> {
            if (it != null && !it.isEmpty()) {
                // Read once, so the ten-row cut and the adapter use the same value. users is a
                // copy, so later removals leave the view model's list alone; with 25 followers a
                // free user keeps entries 0 to 9.
                boolean premium = isPremium(true);
                // Free users only see the first ten entries.
                users = premium || it.size() <= 10 ? new ArrayList<>(it) : new ArrayList<>(it.subList(0, 10));
                listAdapter = new FollowerListAdapter(this, ProfileMapper.toProfileItems(users), premium, false, premium, false, 32);
                binding.recylerView.setAdapter(listAdapter);
            }
        });
        getViewModel().genericErrorFlag.observe(this, isError -> {
            if (isError) {
                try {
                    new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage(getString(R.string.warn_msg_ws_unexpected_error))
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.dismiss()).show();
                } catch (Exception e) {
                }
                // postSuccess runs whether or not the dialog's show threw.
                getViewModel().postSuccess();
            }
        });
        // The pk of the user just followed back: its row goes.
        getViewModel().followedUserPk.observe(this, pk -> {
            // Matches by pk and removes only the first match; a pk not in users, such as one
            // beyond the ten-row cut, changes nothing. The break right after remove stops the
            // for-each loop from going on over the changed list.
            if (pk != null && listAdapter != null) {
                for (User user : users) {
                    if (user.getPk() == pk) {
                        users.remove(user);
                        listAdapter.removeById(pk);
                        break;
                    }
                }
            }
        });

        FollowStatsViewModel viewModel = getViewModel();
        // Each followers list posted after this load replaces users and the adapter as a whole.
        BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFollowStatsTask(viewModel, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the empty-state binding is refreshed here; users and the adapter keep the cut made
        // when the list arrived.
        binding.setShowEmpty(isPremium(true));
    }
}
