package app.viewmodel

class RefreshNonFollowersContinuation(private val viewModel: GeriTakipEtmeyenlerViewModel) {

    suspend fun invokeSuspend() {
        viewModel.loading.value = true
        try {
            // Followings load first, and an exception here skips the followers load and goes
            // straight to setting error.
            viewModel.repository.loadFollowings(
                userId = viewModel.userPk,
                nextMaxId = null,
            )

            viewModel.repository.loadFollowers(
                userId = viewModel.userPk,
                nextMaxId = null,
            )

            // This is reached only after both loads return.
            viewModel.error.value = false
            viewModel.empty.value = false
        } catch (ex: Exception) {
            viewModel.error.value = true
        } finally {
            viewModel.loading.value = false
        }
    }
}
