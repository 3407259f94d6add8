package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowContinuation(private val viewModel: GeriTakipEtmediklerimViewModel, private val userId: Long) {

    suspend fun invokeSuspend() {
        // This is set before the try so the finally block clears it even when followUser throws.
        viewModel.loading.value = true
        try {
            withContext(Dispatchers.IO) {
                viewModel.repository.follow(userId = viewModel.userPk, pk = userId)
            }

            viewModel.error.value = false
            viewModel.empty.value = false
        } catch (ex: Exception) {
            viewModel.error.value = true
        } finally {
            viewModel.loading.value = false
        }
    }
}
