package app.viewmodel

/**
 * Runs both delete steps of [MainViewModel.repository] and clears the error flags.
 * Failures are passed to postError.
 */
internal suspend fun MainViewModel.deleteAllSuspend() {
    // If deleteAll throws, deleteAllPosts is skipped and both flags keep their previous values.
    try {
        repository.deleteAll()
        repository.deleteAllPosts()
        genericErrorFlag.value = false
        successFlag.value = false
    } catch (e: java.lang.Exception) {
        postError(e)
    }
}

class DeleteAllSuspend(viewModel: MainViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ viewModel.deleteAllSuspend() })
