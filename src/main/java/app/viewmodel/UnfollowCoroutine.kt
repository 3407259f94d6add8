/*
 * Unfollows one user pk on the IO dispatcher and reports progress and failure through the view
 * model's flags; UnfollowTask wraps it for launch. completeFlag is true while the request runs and
 * is cleared in finally whatever the outcome.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnfollowCoroutine(private val viewModel: MutualFollowersViewModel, private val userId: Long) {

    suspend fun invokeSuspend() {
        viewModel.completeFlag.value = true
        try {
            // Only the repository call moves to IO. The flag writes run on the launching context.
            withContext(Dispatchers.IO) {
                viewModel.repository.unfollowUser(cookie = viewModel.cookie, userPk = userId)
            }

            // This is reached only if unfollowUser returns. On an exception, successFlag keeps its
            // previous value and only genericErrorFlag changes.
            viewModel.genericErrorFlag.value = false
            viewModel.successFlag.value = false
        } catch (ex: Exception) {
            viewModel.genericErrorFlag.value = true
        } finally {
            viewModel.completeFlag.value = false
        }
    }
}

class UnfollowTask(viewModel: MutualFollowersViewModel, userId: Long, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ UnfollowCoroutine(viewModel, userId).invokeSuspend() })
