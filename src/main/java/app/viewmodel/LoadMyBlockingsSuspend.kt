/*
 * Runs the blockings load under the flag pattern shared by these tasks: completeFlag is raised
 * during the IO call, and success clears genericErrorFlag and successFlag. LoadMyBlockingsSuspend
 * passes the call to SuspendTask as a lambda.
 */
package app.viewmodel

import app.repository.loadMyBlockings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This function loads the user's blockings; on failure only the error flag is raised.
 */
internal suspend fun BlockedUsersViewModel.loadMyBlockingsSuspend() {
    try {
        completeFlag.value = true
        withContext(Dispatchers.IO) {
            repository.loadMyBlockings(cookie)
        }
        genericErrorFlag.value = false
        successFlag.value = false
    } catch (e: Exception) {
        genericErrorFlag.value = true
    } finally {
        // Runs after success or failure, so completeFlag is lowered once the call ends.
        completeFlag.value = false
    }
}

class LoadMyBlockingsSuspend(viewModel: BlockedUsersViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ viewModel.loadMyBlockingsSuspend() })
