/*
 * Sends a follow request for one user pk on the IO dispatcher and drives the view model's progress
 * and error flags around it. FollowTask wraps it so a screen can hand it to launch.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowCoroutine(private val viewModel: FollowStatsViewModel, private val userId: Long) {

    suspend fun invokeSuspend() {
        // This is set before the try so the finally block clears it even when follow throws.
        viewModel.completeFlag.value = true
        try {
            withContext(Dispatchers.IO) {
                viewModel.repository.follow(cookie = viewModel.cookie, userPk = userId)
            }

            // Reached only when follow returns; an exception skips both resets and sets
            // genericErrorFlag instead.
            viewModel.genericErrorFlag.value = false
            viewModel.successFlag.value = false
        } catch (ex: Exception) {
            viewModel.genericErrorFlag.value = true
        } finally {
            viewModel.completeFlag.value = false
        }
    }
}

class FollowTask(viewModel: FollowStatsViewModel, userId: Long, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ FollowCoroutine(viewModel, userId).invokeSuspend() })
