/*
 * Loads followers with nextMaxId null and keeps completeFlag true for the duration of the call. It
 * clears genericErrorFlag on success and sets it on any Exception.
 */
package app.viewmodel

class LoadFollowersCoroutine(private val viewModel: FollowersViewModel) {

    suspend fun invokeSuspend() {
        viewModel.completeFlag.value = true
        try {
            viewModel.repository.loadFollowers(
                cookie = viewModel.cookie,
                nextMaxId = null,
            )

            viewModel.genericErrorFlag.value = false
            viewModel.successFlag.value = false
        } catch (ex: Exception) {
            viewModel.genericErrorFlag.value = true
        } finally {
            viewModel.completeFlag.value = false
        }
    }
}
