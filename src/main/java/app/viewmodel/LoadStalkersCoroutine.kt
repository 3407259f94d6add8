/*
 * Runs a repository load for a RecentUsersViewModel and reports its progress through the view
 * model's flags: completeFlag is raised before the work and lowered in every case afterwards, and
 * genericErrorFlag records whether the load threw. LoadStalkersTask wraps this call in a
 * SuspendTask.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A coroutine that looks up stalkers.
 */
internal class LoadStalkersCoroutine(private val viewModel: RecentUsersViewModel) {

    suspend fun loadStalkers() = viewModel.let {
        try {
            it.completeFlag.postValue(true)
            // The repository call is moved to the IO dispatcher, so the calling coroutine's thread
            // is not blocked while it runs.
            withContext(Dispatchers.IO) {
                it.repository.loadUnfollowers(it.cookie)
            }
            it.genericErrorFlag.postValue(false)
            it.successFlag.postValue(false)
        } catch (e: Exception) {
            it.genericErrorFlag.postValue(true)
        } finally {
            it.completeFlag.postValue(false)
        }
    }
}

class LoadStalkersTask(viewModel: RecentUsersViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ LoadStalkersCoroutine(viewModel).loadStalkers() })
