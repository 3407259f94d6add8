/*
 * Drives UsersRepository and ReelsRepository end to end against the Instagram replacement. Suspend
 * loads run on the IO dispatcher through io, and results are read from the repositories' LiveData
 * through read. Loads write into Room, so checks also read back through the DAO.
 */
package app.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import app.user.mapper.toDatabaseUserList
import com.pribevan.base.ws.instagramapi.models.User
import instagramreplacement.InstagramReplacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import util.ServiceLocator

/** The repositories against the Instagram API's replacement (stubs/instagramreplacement/data.json). */
@RunWith(RobolectricTestRunner::class)
class UsersRepositoryTest {
    /**
     * A session for account 1000 that the replacement accepts; the 401 test uses an unknown
     * session instead.
     */
    private val cookie = "csrftoken=x; ds_user_id=1000; sessionid=1000%3AsampleSession01"
    private lateinit var repository: UsersRepository

    @Before
    fun start() {
        InstagramReplacement.start()
        // ServiceLocator keeps one database per application, and Robolectric gives each test a new
        // application, so each test starts from an empty database.
        repository = UsersRepository(ServiceLocator.from(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun currentUserPostsStatisticsAndPagedFollowersAndFollowings() {
        io { repository.loadCurrentUser(cookie) }
        val dao = repository.database.userDao()
        assertEquals("sample.account", io { dao.getCurrentUser() }.username)
        // five followers in pages of two, four followings in pages of two
        assertEquals(listOf(2001L, 2002, 2003, 2004, 2011), io { dao.getFollowers() }.map { it.pk })
        assertEquals(listOf(2001L, 2002, 2005, 2006), io { dao.getFollowings() }.map { it.pk })
        // the feed's two pages give three posts; the first photo is kept with its smallest picture
        val post = read(repository.posts).single()
        assertEquals(listOf(9001L, 320, 3), listOf(post.pk, post.width!!.toLong(), post.like_count))
        val statistic = read(repository.statistic)
        assertEquals(listOf(6L, 3, 3), listOf(statistic.total_like, statistic.total_comment, statistic.total_post))
        // These are ranked lists, so order is part of the expectation. 2004 is the only one
        // missing from top_likers and the only bottom liker. The two commenter lists split the six
        // users of top_followers with no overlap.
        assertEquals(listOf(2001L, 2003, 2005, 2002, 2004, 2011), statistic.top_followers.map { it.pk })
        assertEquals(listOf(2001L, 2003, 2005, 2002, 2011), statistic.top_likers.map { it.pk })
        assertEquals(listOf(2001L, 2005, 2004), statistic.top_commenters.map { it.pk })
        assertEquals(listOf(2002L, 2003, 2011), statistic.bottom_commenters.map { it.pk })
        assertEquals(listOf(2004L), statistic.bottom_likers.map { it.pk })
        // counts agree with the lists, so no count difference is posted
        assertNull(repository.followerCountDifference.value)
        assertNull(repository.followingCountDifference.value)
    }

    @Test
    fun unfollowersAndBlockersComeFromTheArchive() {
        val dao = repository.database.userDao()
        io { repository.loadCurrentUser(cookie) }
        // The followers load archived the followers; none of them blocks the account.
        io { repository.loadBlockers(cookie) }
        assertEquals(emptyList<User>(), read(repository.usersResult))
        assertEquals(5, io { dao.getAllArchived() }.size)
        // Two followers of an earlier session: deniz.y has since blocked the account, ece.o left.
        val earlier = listOf(user(2007, "deniz.y"), user(2008, "ece.o")).toDatabaseUserList(isFollower = true)
        io { dao.insertArchivedUsers(earlier, true) }
        io { repository.loadUnfollowers(cookie) }
        assertEquals(listOf("deniz.y", "ece.o"), read(repository.unfollowers).map { it.username })
        io { repository.loadBlockers(cookie) }
        // Both earlier users are unfollowers, but loadBlockers narrows them to deniz.y alone.
        assertEquals(listOf("deniz.y"), read(repository.usersResult).map { it.username })
    }

    @Test
    fun blockingsFollowUnfollowAndStories() {
        io { repository.loadMyBlockings(cookie) }
        assertEquals(listOf("kerem.u", "selin.p"), read(repository.blockedUsers).map { it.username })

        // Each call posts the pk it acted on. After a reload, followings change from 2001, 2002,
        // 2005, 2006 to 2001, 2002, 2003, 2006.
        io { repository.unfollowUser(cookie = cookie, userPk = 2005) }
        io { repository.follow(cookie, 2003) }
        assertEquals(2005L, read(repository.unfollowedUserPk))
        assertEquals(2003L, read(repository.followedUserPk))
        io { repository.loadCurrentUser(cookie) }
        assertEquals(listOf(2001L, 2002, 2003, 2006), io { repository.database.userDao().getFollowings() }.map { it.pk })

        val reels = ReelsRepository()
        io { reels.fetchReelsTray(cookie) }
        val tray = read(reels.reelsTrays)
        assertEquals(listOf("ayse.k", "mert.d"), tray.map { it.user.username })
        // The first tray's story has no video_versions, while fetching user 2002's tray gives a
        // story that has them.
        assertNull(tray[0].items!!.single().video_versions)
        io { reels.fetchUserReelsTray(cookie, 2002) }
        assertNotNull(read(reels.selectedReelsTray)!!.items!!.single().video_versions)
    }

    @Test
    fun aCookieWithoutAKnownSessionIsRefusedWith401() {
        // HttpException is Retrofit's error for a non-2xx response. If no exception occurs,
        // refused stays null and the code check fails.
        val refused = try {
            io { repository.loadCurrentUser("sessionid=1000%3Aexpired") }
            null
        } catch (e: HttpException) {
            e
        }
        assertEquals(401, refused?.code())
    }

    /**
     * Passes username in both of the first two string positions and fills the rest with false,
     * nulls and zeros.
     */
    private fun user(pk: Long, username: String) = User(pk, username, username, false, null, null, 0, 0, 0, 0, 0)

    // Room refuses the main thread; the view models call the repositories on the IO dispatcher.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), idling the main looper until a value
     * arrives. It returns the latest value and throws NoSuchElementException if none came.
     */
    private fun <T> read(live: LiveData<T>): T {
        val values = ArrayList<T>()
        // A LiveData that already holds a value hands it to a new observer at once, so the loop
        // ends after one idle.
        live.observeForever { values.add(it) }
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (values.isNotEmpty()) break
            Thread.sleep(10)
        }
        return values.last()
    }
}
