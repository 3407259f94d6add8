package app.viewmodel

import app.repository.loadNewAddedFollowers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This function loads the new followers; on failure only the error flag is raised.
 */
internal suspend fun SuggestedUsersViewModel.loadNewFollowersSuspend() {
    try {
        completeFlag.value = true
        //Using IO dispatcher for the loading call.
        withContext(Dispatchers.IO) {
            repository.loadNewAddedFollowers(cookie)
        }
        genericErrorFlag.value = false
        successFlag.value = false
    } catch (e: Exception) {
        // The exception is not passed on here, so callers learn of the failure only through
        // genericErrorFlag.
        genericErrorFlag.value = true
    } finally {
        completeFlag.value = false
    }
}

class LoadNewFollowersSuspend(viewModel: SuggestedUsersViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ viewModel.loadNewFollowersSuspend() })
