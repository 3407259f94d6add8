package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Like [deleteAllSuspend], but also deletes the archived entries on [Dispatchers.IO]
 * and raises completeFlag while it runs.
 */
internal suspend fun MainViewModel.deleteAllWithArchivedSuspend() {
    try {
        // Raised before the first delete; the finally block lowers it whether the deletes succeed
        // or throw.
        completeFlag.value = true
        repository.deleteAll()
        // Runs between deleteAll and deleteAllPosts; if it throws, deleteAllPosts is skipped.
        withContext(Dispatchers.IO) {
            repository.deleteAllArchived()
        }
        repository.deleteAllPosts()
        genericErrorFlag.value = false
        successFlag.value = false
    } catch (e: java.lang.Exception) {
        postError(e)
    } finally {
        completeFlag.value = false
    }
}

class DeleteAllWithArchivedSuspend(viewModel: MainViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendTask({ viewModel.deleteAllWithArchivedSuspend() })
