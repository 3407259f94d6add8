/*
 * Shows one ranked user list from the statistics that StatisticsViewModel loads, with the list and
 * toolbar title chosen by the "type" and "title" intent extras. onCreate binds the layout and
 * reads the extras. It then sets up the toolbar and list, registers observers on statistics and
 * genericErrorFlag, and starts loading. Each statistics update is mapped by type to domain users
 * and then to list items for FollowerListAdapter. A raised error flag shows an alert dialog.
 */
package com.dradadex.unfollow.ui

import app.listeners.FollowerListAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.base.storage.database.User
import com.dradadex.unfollow.R
import converter.toListItems
import app.binding.ActivityStatisticsListBinding
import mapper.toDomainUsers
import app.viewmodel.StatisticsViewModel

class StatisticsListActivity : AppCompatActivity() {

    /**
     * Each constant selects one list of the loaded statistics; it travels in the "type" extra as a
     * Serializable enum.
     */
    enum class StatisticType {
        TOP_FOLLOWERS,
        TOP_LIKERS,
        TOP_COMMENTERS,
        BOTTOM_COMMENTERS,
        BOTTOM_LIKERS
    }

    /**
     * Both fields are set only from intent extras, so the launching intent must supply "title" and
     * "type" before onCreate reads them.
     */
    lateinit var type: StatisticType
    lateinit var title: String

    lateinit var binding: ActivityStatisticsListBinding
    private val viewModel: StatisticsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatisticsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The lifecycle owner lets the layout's binding expressions follow the view model's
        // LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        if (intent.hasExtra("title"))
            title = intent.getStringExtra("title")!!

        if (intent.hasExtra("type"))
            type = intent.getSerializableExtra("type") as StatisticType

        binding.toolbar.title = title
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recylerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recylerView.emptyView = binding.emptyView.root
        binding.recylerView.setHasFixedSize(true)

        // Keeps up to 20 off-screen rows bound instead of rebinding them on scroll.
        binding.recylerView.setItemViewCacheSize(20)
        binding.recylerView.isDrawingCacheEnabled = true
        binding.recylerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

        viewModel.statistics.observe(this, androidx.lifecycle.Observer {
            // A null list maps to an empty one; for example, with type TOP_LIKERS and top_likers
            // null, users is empty.
            val users : List<app.listeners.ProfileItem> = when (type) {
                StatisticType.TOP_FOLLOWERS -> if (it?.top_followers == null) emptyList() else it?.top_followers!!.toDomainUsers().toListItems()
                StatisticType.TOP_LIKERS -> if (it?.top_likers == null) emptyList() else it?.top_likers!!.toDomainUsers().toListItems()
                StatisticType.TOP_COMMENTERS -> if (it?.top_commenters == null) emptyList() else it?.top_commenters?.toDomainUsers().toListItems()
                StatisticType.BOTTOM_COMMENTERS -> if (it?.bottom_commenters == null) emptyList() else it?.bottom_commenters!!.toDomainUsers().toListItems()
                StatisticType.BOTTOM_LIKERS -> if (it?.bottom_likers == null) emptyList() else it?.bottom_likers!!.toDomainUsers().toListItems()
            }
            // An empty result leaves any earlier adapter in place rather than clearing the list.
            if (users.isNotEmpty())
                binding.recylerView.adapter =
                    FollowerListAdapter(this, users, true)
        }
        )
        viewModel.genericErrorFlag.observe(this, Observer {
            if (it) {
                val appTitle = getString(R.string.app_name)
                val errorMessage = getString(R.string.warn_msg_ws_unexpected_error)
                try {
                    AlertDialog.Builder(this)
                            .setTitle(appTitle)
                            .setMessage(errorMessage)
                            .setPositiveButton(android.R.string.yes) { _, _ ->
                            }
                            .show()
                } catch (e: Exception) {
                    // Failures to show the dialog are ignored
                }
                // Runs even when showing the dialog throws, because the catch swallows the
                // failure.
                viewModel.postSuccess()
            }
        })
        // Loading starts only after both observers are registered.
        viewModel.loadStatistics()
    }

}
