package app.viewmodel

class RefreshFollowersContinuation(private val viewModel: GeriTakipEtmediklerimViewModel) {

    suspend fun invokeSuspend() {
        viewModel.loading.value = true
        try {
            viewModel.repository.loadFollowings(
                userId = viewModel.userPk,
                nextMaxId = null,
            )

            // This runs only after followings have loaded. If loadFollowings throws, followers are
            // skipped and error is set.
            viewModel.repository.loadFollowers(
                userId = viewModel.userPk,
                nextMaxId = null,
            )

            // Both flags are cleared only when both loads return without throwing.
            viewModel.error.value = false
            viewModel.empty.value = false
        } catch (ex: Exception) {
            viewModel.error.value = true
        } finally {
            viewModel.loading.value = false
        }
    }
}
