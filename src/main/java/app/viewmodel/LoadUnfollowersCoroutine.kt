/*
 * Runs the same flag-reporting repository load as the stalkers variant, but for an
 * ExploreUsersViewModel.
 */
package app.viewmodel

/**
 * A coroutine that looks up unfollowers.
 */
internal class LoadUnfollowersCoroutine(private val viewModel: ExploreUsersViewModel) {

    suspend fun loadUnfollowers() = viewModel.let {
        try {
            it.completeFlag.postValue(true)
            // There is no dispatcher switch here, so this call runs in whatever context the
            // calling coroutine uses.
            it.repository.loadUnfollowers(it.cookie)
            it.genericErrorFlag.postValue(false)
            it.successFlag.postValue(false)
        } catch (e: Exception) {
            it.genericErrorFlag.postValue(true)
        } finally {
            it.completeFlag.postValue(false)
        }
    }
}

/**
 * Lets callers start the load directly on the view model.
 */
suspend fun ExploreUsersViewModel.loadUnfollowers() = LoadUnfollowersCoroutine(this).loadUnfollowers()
