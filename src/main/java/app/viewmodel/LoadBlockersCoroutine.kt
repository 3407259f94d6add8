/*
 * Loads blockers through the view model's repository on the IO dispatcher and records the outcome
 * in the view model's flags. completeFlag is true while the call runs, and genericErrorFlag
 * records whether it failed. LoadBlockersTask wraps this run in a SuspendTask lambda.
 */
package app.viewmodel

import app.repository.loadBlockers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBlockersCoroutine(private val viewModel: FollowersViewModel) {

    suspend fun invokeSuspend() {
        viewModel.completeFlag.value = true
        try {
            // withContext suspends the caller until the blocking repository call finishes on the
            // IO thread pool, so the flag updates below happen only after it returns.
            withContext(Dispatchers.IO) {
                viewModel.repository.loadBlockers(cookie = viewModel.cookie)
            }

            viewModel.genericErrorFlag.value = false
            viewModel.successFlag.value = false
        } catch (ex: Exception) {
            viewModel.genericErrorFlag.value = true
        } finally {
            // This runs after both success and failure, so completeFlag never stays true once the
            // load ends.
            viewModel.completeFlag.value = false
        }
    }
}

class LoadBlockersTask(viewModel: FollowersViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ LoadBlockersCoroutine(viewModel).invokeSuspend() })
