/*
 * Loads followings and then followers for the stats view model, one after the other in the
 * caller's context, and reports the result through the view model's flags. LoadFollowStatsTask
 * builds a SuspendTask whose lambda runs this.
 */
package app.viewmodel

class LoadFollowStatsCoroutine(private val viewModel: FollowStatsViewModel) {

    suspend fun invokeSuspend() {
        viewModel.completeFlag.value = true
        try {
            viewModel.repository.loadFollowings(
                cookie = viewModel.cookie,
                nextMaxId = null,
            )

            // This runs only after followings have loaded. If loadFollowings throws, followers are
            // skipped and genericErrorFlag is set.
            viewModel.repository.loadFollowers(
                cookie = viewModel.cookie,
                nextMaxId = null,
            )

            viewModel.genericErrorFlag.value = false
            viewModel.successFlag.value = false
        } catch (ex: Exception) {
            // Any Exception from either load ends up here, so one flag covers both requests.
            // Nothing already loaded is undone here.
            viewModel.genericErrorFlag.value = true
        } finally {
            viewModel.completeFlag.value = false
        }
    }
}

class LoadFollowStatsTask(viewModel: FollowStatsViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ LoadFollowStatsCoroutine(viewModel).invokeSuspend() })
