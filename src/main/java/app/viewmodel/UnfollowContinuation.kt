package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnfollowContinuation(private val viewModel: MutualFollowersViewModel, private val userId: Long) {

    suspend fun invokeSuspend() {
        viewModel.completeFlag.value = true
        try {
            withContext(Dispatchers.IO) {
                viewModel.repository.unfollowUser(userPk = viewModel.cookie, userId = userId)
            }

            // This is reached only if unfollowUser returns. On an exception, empty keeps its
            // previous value and only error changes.
            viewModel.genericErrorFlag.value = false
            viewModel.successFlag.value = false
        } catch (ex: Exception) {
            viewModel.genericErrorFlag.value = true
        } finally {
            viewModel.completeFlag.value = false
        }
    }
}

class RemoveMutualFollowerTask(viewModel: MutualFollowersViewModel, userId: Long, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ UnfollowContinuation(viewModel, userId).invokeSuspend() })
