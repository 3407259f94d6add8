package app.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.Transformations
import app.repository.ReelsRepository
import app.repository.UsersRepository
import app.repository.loadCurrentUser
import com.pribevan.base.storage.database.Post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.getDatabase

class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This is a [UsersRepository] object used by this view model.
     */
    val repository = getDatabase(application).run(::UsersRepository)

    val reelsRepository = ReelsRepository()

    /**
     * This is the current Instagram user.
     */
    @JvmField
    val currentUser = repository.currentUser

    /**
     * This is the first [Post] of the repository's posts, or null when there are none.
     */
    @JvmField
    val firstPost = Transformations.map(repository.posts, object : Function<List<Post>, Post?> {
        // An empty post list maps to null, so observers of firstPost must handle null.
        override fun apply(input: List<Post>): Post? = input.firstOrNull()
    })

    //For the list of reelsTrays held by the reels repository
    @JvmField
    val reelsTrays = reelsRepository.reelsTrays

    @JvmField
    val selectedReelsTray = reelsRepository.selectedReelsTray

    /**
     * This is the [Throwable] reported by the repository, as LiveData.
     */
    @JvmField
    val errors = repository.error

    @JvmField
    val followerCountDifference = repository.followerCountDifference

    @JvmField
    val followingCountDifference = repository.followingCountDifference

    /**
     * Loads the current user and then the reels tray, both on the IO dispatcher.
     */
    fun loadCurrentUser() {
        // Returns at once; the work runs in coroutineScope, and a cancelled job's
        // CancellationException is an Exception, so it also reaches postError.
        coroutineScope.launch {
            try {
                completeFlag.value = true
                withContext(Dispatchers.IO) {
                    repository.loadCurrentUser(cookie)
                }
                // Starts only after loadCurrentUser returns; if that throws, the reels tray is
                // not fetched.
                withContext(Dispatchers.IO) {
                    reelsRepository.fetchReelsTray(cookie)
                }
                genericErrorFlag.value = false
                successFlag.value = false
            } catch (e: Exception) {
                postError(e)
            } finally {
                // Lowered in finally so the flag resets on success, failure or cancellation.
                completeFlag.value = false
            }
        }
    }

    /** Lowers genericErrorFlag once its dialog is shown, so a new observer does not show it again. */
    fun clearError() {
        genericErrorFlag.value = false
    }
}
