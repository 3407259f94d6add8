package app.viewmodel

class LoadFollowersContinuation(private val viewModel: BlockersViewModel) {

    suspend fun invokeSuspend() {
        viewModel.loading.value = true
        try {
            // There is no withContext here, so loadFollowers runs on whichever dispatcher launched
            // this coroutine.
            viewModel.repository.loadFollowers(
                userId = viewModel.userPk,
                nextMaxId = null,
            )

            viewModel.error.value = false
            viewModel.empty.value = false
        } catch (ex: Exception) {
            viewModel.error.value = true
        } finally {
            viewModel.loading.value = false
        }
    }
}
