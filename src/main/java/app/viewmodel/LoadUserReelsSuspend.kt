/*
 * Fetches the reels tray for the user with this id on the IO dispatcher while completeFlag is up;
 * failures go to postError, and success clears both other flags.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.loadUserReelsSuspend(id: Long) {
    try {
        completeFlag.value = true
        withContext(Dispatchers.IO) {
            reelsRepository.fetchUserReelsTray(cookie, id)
        }
        genericErrorFlag.value = false
        successFlag.value = false
    } catch (e: Exception) {
        postError(e)
    } finally {
        // Lowered even after postError has handled a failure.
        completeFlag.value = false
    }
}

class LoadUserReelsSuspend(viewModel: MainViewModel, id: Long, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ viewModel.loadUserReelsSuspend(id) })
