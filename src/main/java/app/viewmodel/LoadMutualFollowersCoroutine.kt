/*
 * Loads followings and then followers for the mutual followers view model, in that order, and
 * tracks the run with completeFlag and genericErrorFlag. LoadMutualFollowersTask hands this run to
 * a SuspendTask.
 */
package app.viewmodel

class LoadMutualFollowersCoroutine(private val viewModel: MutualFollowersViewModel) {

    suspend fun invokeSuspend() {
        viewModel.completeFlag.value = true
        try {
            viewModel.repository.loadFollowings(
                cookie = viewModel.cookie,
                nextMaxId = null,
            )

            // This is reached only if loadFollowings returned normally; if it throws, this call is
            // skipped and control goes to the catch.
            viewModel.repository.loadFollowers(
                cookie = viewModel.cookie,
                nextMaxId = null,
            )

            viewModel.genericErrorFlag.value = false
            viewModel.successFlag.value = false
        } catch (ex: Exception) {
            viewModel.genericErrorFlag.value = true
        } finally {
            // Because this is in finally, completeFlag returns to false whether both loads succeed
            // or either one throws.
            viewModel.completeFlag.value = false
        }
    }
}

class LoadMutualFollowersTask(viewModel: MutualFollowersViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ LoadMutualFollowersCoroutine(viewModel).invokeSuspend() })
