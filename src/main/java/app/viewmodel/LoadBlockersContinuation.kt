package app.viewmodel

import app.reels.loadBlockers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBlockersContinuation(private val viewModel: BlockersViewModel) {

    suspend fun invokeSuspend() {
        viewModel.loading.value = true
        try {
            // The repository call runs on the IO dispatcher, and the flags around it are set back
            // on the caller's context.
            withContext(Dispatchers.IO) {
                viewModel.repository.loadBlockers(xDeviceId = viewModel.userPk)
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
