/*
 * Keeps the signed-in account's followers, followings and derived lists in a local database and
 * exposes them as LiveData that re-map stored rows into domain users on each emission. The load
 * methods read the current user's pk from the database, fetch pages from the remote API with the
 * caller's cookie, and write each page through the DAO's replace calls. They recurse on the
 * response's next_max_id until no page remains. Unfollowers come from comparing the archive with
 * the stored followers, so loadArchivedUsers has to run before loadUnfollowers. Follow and
 * unfollow post the affected pk only after the request returns.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.api.InstagramApiInterface
import com.pribevan.base.storage.database.Statistic
import com.pribevan.base.storage.database.UsersDatabase
import com.pribevan.base.ws.instagramapi.models.BlockedUser
import com.pribevan.base.ws.instagramapi.models.User
import com.pribevan.base.ws.instagramapi.models.UserListResponse
import app.user.mapper.toDatabaseUserList
import app.user.mapper.toDomainUser
import app.user.mapper.toDomainUsers
import app.user.mapper.toDomainUsersFromArchived
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.BaseUrls
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class UsersRepository(val database: UsersDatabase) {

    /**
     * The safe call yields null while no current-user row is stored, so observers must accept null
     * values.
     */
    val currentUser: LiveData<User> = Transformations.map(database.userDao.observeCurrentUser()) {
        it?.toDomainUser()
    }

    val followers: LiveData<List<User>> = Transformations.map(database.userDao.observeFollowers()) {
        it.toDomainUsers()
    }

    val followings: LiveData<List<User>>  = Transformations.map(database.userDao.observeFollowings()) {
        it.toDomainUsers()
    }

    val unfollowers: LiveData<List<User>>  = Transformations.map(database.userDao.observeUnfollowers()) {
        it.toDomainUsers()
    }

    val mutualUsers: LiveData<List<User>>  = Transformations.map(database.userDao.observeMutualUsers()) {
        it.toDomainUsers()
    }

    val followRequests: LiveData<List<User>> = Transformations.map(database.userDao.observeFollowRequests()) {
        it.toDomainUsersFromArchived()
    }

    val archivedUsers: LiveData<List<User>> = Transformations.map(database.userDao.observeArchivedUsers()) {
        it.toDomainUsersFromArchived()
    }

    val usersResult = MutableLiveData<List<User>>()
    val posts = database.postDao.getPosts()
    val blockedUsers = MutableLiveData<List<BlockedUser>>()
    val statistic = MutableLiveData<Statistic>()
    val error = MutableLiveData<Throwable>()

    /**
     * Each holds the pk of the last completed follow or unfollow; a failed request throws before
     * posting, so these keep their previous value.
     */
    val followedUserPk = MutableLiveData<Long>()
    val unfollowedUserPk = MutableLiveData<Long>()

    val followerCountDifference = MutableLiveData<Int>()
    val followingCountDifference = MutableLiveData<Int>()
    val pageSize = 10
    // How many users each statistics list keeps
    val statisticListParam = 20

    /**
     * Falls back to 0 when no current-user row exists, and that 0 is then used as the account id
     * in API calls and as the statistic key. It reads the database synchronously, so call it only
     * off the main thread, as every caller here does.
     */
    private fun getCurrentUserPk(): Long = database.userDao.getCurrentUser()?.pk ?: 0

    // Empties the user table; the archive stays, so the next load tells new followers and unfollowers from it.
    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        database.userDao.deleteAllUsers()
    }

    suspend fun deleteAllPosts() = withContext(Dispatchers.IO) {
        database.postDao.deleteAll()
    }

    suspend fun deleteAllArchived() = withContext(Dispatchers.IO) {
        database.userDao.deleteAllArchived()
    }

    /** Posts the stored statistic of the current user (null before the first load). */
    suspend fun loadStatistic() = withContext(Dispatchers.IO) {
        // postValue is used because this runs on an IO thread, where setValue is not allowed.
        statistic.postValue(database.statisticDao.getStatistic(getCurrentUserPk()))
    }

    /** Archives the followers as they are now; unfollowers and blockers are later told from this archive. */
    suspend fun loadArchivedUsers(cookie: String) = withContext(Dispatchers.IO) {
        // With a null cursor this fetches nothing if followers are already stored, so the archive
        // is then taken from the stored list, not from a fresh download.
        loadFollowers(cookie, null)
        database.userDao.insertArchivedUsers(database.userDao.getFollowers(), true)
    }

    suspend fun loadFollowers(cookie: String, nextMaxId: String?): Unit = withContext(Dispatchers.IO) {
        val savedFollowers = database.userDao.getFollowers()
        // Only a first-page call can stop here. For example, with 300 followers stored,
        // loadFollowers(cookie, null) returns at once, while any call with a cursor always
        // fetches. Clearing users first with deleteAll forces a full reload.
        if (nextMaxId == null && savedFollowers.isNotEmpty())
            return@withContext
        val currentUserPk = getCurrentUserPk()
        // A new client is built on every call, with one-minute connect, read and write timeouts
        // and full body logging.
        val gson = GsonBuilder().setLenient().create()
        val gsonConverterFactory = GsonConverterFactory.create(gson)
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.interceptors().add(logging)
        builder.connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
        val client = builder.build()
        val retrofit = Retrofit.Builder().baseUrl(BaseUrls.of("https://i.instagram.com/api/v1/")).addConverterFactory(gsonConverterFactory).client(client).build()
        val service = retrofit.create(InstagramApiInterface::class.java)
        // The cursor picks the endpoint: no cursor asks for the first page, otherwise the next
        // page after nextMaxId. Both send the same fixed headers.
        val api = if (nextMaxId == null ) service.getFollowers("Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467", "i.instagram.com", cookie, currentUserPk) else service.getNextFollowers("Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467", "i.instagram.com", cookie, currentUserPk, nextMaxId)
        // await suspends until the response arrives and throws on a network failure or an
        // unsuccessful status. Pages stored before the failure stay in the database.
        val followersResults: UserListResponse = api.await()
        // Rows from this endpoint are marked as followers so that observeFollowers picks them up.
        val followers = followersResults.users.toDatabaseUserList(isFollower = true)
        database.userDao.replaceFollowers(followers, true)
        // Fetch the next page while the response points to one
        if (followersResults.next_max_id != null)
            // Each further page adds one nested call, so the recursion depth equals the number of
            // pages.
            loadFollowers(cookie, followersResults.next_max_id)
    }

    /**
     * Works like loadFollowers, but for accounts the user follows, and shares its first-page early
     * return.
     */
    suspend fun loadFollowings(cookie: String, nextMaxId: String?): Unit = withContext(Dispatchers.IO) {
        val savedFollowings = database.userDao.getFollowings()
        if (nextMaxId == null && savedFollowings.isNotEmpty())
            return@withContext
        val currentUserPk = getCurrentUserPk()
        val gson = GsonBuilder().setLenient().create()
        val gsonConverterFactory = GsonConverterFactory.create(gson)
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.interceptors().add(logging)
        builder.connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
        val client = builder.build()
        val retrofit = Retrofit.Builder().baseUrl(BaseUrls.of("https://i.instagram.com/api/v1/")).addConverterFactory(gsonConverterFactory).client(client).build()
        val service = retrofit.create(InstagramApiInterface::class.java)
        val api = if (nextMaxId == null ) service.getFollowings("Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467", "i.instagram.com", cookie, currentUserPk) else service.getNextFollowings("Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467", "i.instagram.com", cookie, currentUserPk, nextMaxId)
        val followingsResults: UserListResponse = api.await()
        val result = followingsResults.users.toDatabaseUserList(isFollowing = true)
        database.userDao.replaceFollowings(result, true)
        // Fetch the next page while the response points to one
        if (followingsResults.next_max_id != null)
            loadFollowings(cookie, followingsResults.next_max_id)
    }

    suspend fun loadUnfollowers(cookie: String) = withContext(Dispatchers.IO) {
        var followers = database.userDao.getFollowers()
        // Without stored followers, every archived user would count as an unfollower, so one full
        // load comes first.
        if (followers.isEmpty()) {
            loadFollowers(cookie, null)
            followers = database.userDao.getFollowers()
        }
        // If the archive is empty, the result stays empty and no one is reported.
        val archivedUsers = database.userDao.getAllArchived()
        val result = arrayListOf<com.pribevan.base.storage.database.User>()
        // Archived users that are no longer among the followers count as unfollowers
        archivedUsers.forEach { archived ->
            val foundItem = followers.filter { item -> archived.user.pk == item.pk }
            // replaceUnfollowers flags only rows already stored; a new row keeps the flags it is given
            if (foundItem.none())
                result.add(archived.user.copy(is_follower = false, is_stalker = true))
        }
        // This is called even when result is empty.
        database.userDao.replaceUnfollowers(result, true)
    }

    suspend fun follow(cookie: String, userPk: Long) = withContext(Dispatchers.IO) {
        val gson = GsonBuilder().setLenient().create()
        val gsonConverterFactory = GsonConverterFactory.create(gson)
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.interceptors().add(logging)
        builder.connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
        val client = builder.build()
        val retrofit = Retrofit.Builder().baseUrl(BaseUrls.of("https://i.instagram.com/api/v1/")).addConverterFactory(gsonConverterFactory).client(client).build()
        val service = retrofit.create(InstagramApiInterface::class.java)
        // Uses the same fixed headers as the list requests and identifies the target only by
        // userPk.
        val api = service.followUser("Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467", "i.instagram.com", cookie, userPk)
        api.await()
        // Posted only after await returns, so observers never see a pk whose request failed.
        followedUserPk.postValue(userPk)
    }

    suspend fun unfollowUser(cookie: String, userPk: Long) = withContext(Dispatchers.IO) {
        val gson = GsonBuilder().setLenient().create()
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.interceptors().add(logging)
        builder.connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
        // Builds the same client as follow, with the converter and client passed inline.
        val retrofit = Retrofit.Builder().baseUrl(BaseUrls.of("https://i.instagram.com/api/v1/")).addConverterFactory(GsonConverterFactory.create(gson)).client(builder.build()).build()
        val service = retrofit.create(InstagramApiInterface::class.java)
        service.unfollowUser("Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467", "i.instagram.com", cookie, userPk).await()
        // The unfollow screen waits for this pk to take the row off its list
        unfollowedUserPk.postValue(userPk)
    }
}
