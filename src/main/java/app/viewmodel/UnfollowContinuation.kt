package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnfollowContinuation(private val viewModel: GeriTakipEtmeyenlerViewModel, private val userId: Long) {

    suspend fun invokeSuspend() {
        viewModel.loading.value = true
        try {
            withContext(Dispatchers.IO) {
                viewModel.repository.unfollowUser(userPk = viewModel.userPk, userId = userId)
            }

            // This is reached only if unfollowUser returns. On an exception, empty keeps its
            // previous value and only error changes.
            viewModel.error.value = false
            viewModel.empty.value = false
        } catch (ex: Exception) {
            viewModel.error.value = true
        } finally {
            viewModel.loading.value = false
        }
    }
}
