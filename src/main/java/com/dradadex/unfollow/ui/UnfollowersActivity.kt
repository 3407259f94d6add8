/*
 * Shows a list of users from the view model in a RecyclerView, with non-premium users limited to
 * ten rows. onCreate binds the layout, sets up the toolbar and the list, and starts
 * loadUnfollowers in the view model's coroutine scope. It then observes exploreUsers for premium
 * users or exploreUpdates otherwise, and passes each emitted list to updateItems. A raised error
 * flag shows a dialog before postSuccess is called.
 */
package com.dradadex.unfollow.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevan.base.ws.instagramapi.models.User
import com.dradadex.unfollow.R
import app.binding.ActivityUnfollowersBinding
import kotlinx.coroutines.launch
import lists.copyItems
import util.toProfileItems
import app.viewmodel.ExploreUsersViewModel
import app.viewmodel.loadUnfollowers
import app.listeners.FollowerListAdapter

class UnfollowersActivity : BaseActivity() {
    lateinit var binding : ActivityUnfollowersBinding
    val viewModel by viewModels<ExploreUsersViewModel>()
    /**
     * The navController parameter is this activity itself. A null or empty list leaves the adapter
     * untouched.
     */
    fun updateItems(
        navController: UnfollowersActivity,
        users: List<User>?
    ) {
        val newUsers: List<User> = users ?: emptyList()
        if (newUsers.isNotEmpty()) {
            // Appending applies only to non-premium users who already have an adapter. Otherwise
            // the else branch builds a new adapter.
            if (!navController.isPremium() && navController.binding.recylerView.adapter != null) {
                navController.binding.let {
                    val adapter: FollowerListAdapter = it.recylerView.adapter as FollowerListAdapter
                    // Once the adapter holds ten or more rows, later emissions are ignored.
                    if (adapter.itemCount < 10) {
                        val length = newUsers.size
                        var items = newUsers.toProfileItems()
                        // Only enough rows to reach ten are taken. For example, with 7 shown and 5
                        // new, 5 >= 3, so three are added for a total of 10. With 7 shown and 2
                        // new, both are added, giving 9.
                        if (length >= 10 - adapter.itemCount) {
                            items = items.subList(0, 10 - adapter.itemCount)
                        }
                        val modifyList = adapter.items.plus(items)
                        adapter.items = modifyList
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                // This branch is reached when the user is premium or no adapter exists yet.
                // Premium users get a new adapter with the full list on every emission.
                if (!navController.isPremium()) {
                    navController.binding.let {
                        it.recylerView.adapter = FollowerListAdapter(
                            navController,
                            (if (newUsers.size > 10) newUsers.subList(0, 10).toProfileItems() else newUsers.toProfileItems()).copyItems(),
                            navController.isPremium()
                        )
                    }
                } else {
                    navController.binding.let {
                        it.recylerView.adapter = FollowerListAdapter(
                            navController,
                            newUsers.toProfileItems().copyItems(), navController.isPremium()
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnfollowersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        binding.viewState = viewModel
        binding.toolbar.setTitle(getString(R.string.title_takibi_birakanlar))
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.emptyStateBinding.premiumButton.setOnClickListener {
            startActivity(Intent(this@UnfollowersActivity, SubscriptionActivity::class.java))
        }
        // showEmpty receives the premium status, not whether the list is empty.
        binding.showEmpty = isPremium()

        binding.recylerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recylerView.setEmptyView(binding.emptyView.root as LinearLayout)
        binding.recylerView.setHasFixedSize(true)
        binding.recylerView.setItemViewCacheSize(20)
        binding.recylerView.isDrawingCacheEnabled = true
        binding.recylerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

        viewModel.genericErrorFlag.observe(this) { error ->
            if (error) {
                val title = getString(R.string.app_name)
                val errorMessage = getString(R.string.warn_msg_ws_unexpected_error)
                try {
                    AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(errorMessage)
                        .setPositiveButton(android.R.string.yes) { dialog, _ -> dialog.dismiss() }
                        .show()
                } catch (e: Exception) {
                }
                // Any failure to show the dialog is swallowed, so postSuccess still runs.
                viewModel.postSuccess()
            }
        }
        viewModel.coroutineScope.launch {
            viewModel.loadUnfollowers()
        }
        // The source is chosen once here. A later change in premium status does not switch the
        // observed data.
        if(isPremium()){
            viewModel.exploreUsers
        }else {
            viewModel.exploreUpdates
        }.observe(this) {
            updateItems(this, it)
        }

    }
}
