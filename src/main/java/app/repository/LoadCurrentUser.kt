/*
 * Builds the current account's statistics and stores them. It fetches the current user, saves that
 * user's full info as the current user, and then reads every page of their feed. Followers and
 * followings are loaded once if none are stored, and the gap between the profile counts and the
 * stored lists is posted. From the posts it sums likes and comments, collects top likers and
 * preview commenters, and finds the followers missing from each set. It then stores the first
 * photo post and saves a Statistic row, which is read back and posted.
 */
package app.repository

import app.api.InstagramApiInterface

import com.pribevan.base.storage.database.Statistic
import com.pribevan.base.storage.database.User
import com.pribevan.base.ws.instagramapi.models.Post

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import mappers.toUser
import mappers.toUsers

import network.BaseUrls

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory

suspend fun UsersRepository.loadCurrentUser(cookie: String) {
    val currentUserApi = Retrofit.Builder()
        .baseUrl(BaseUrls.of("https://i.instagram.com/api/v1/"))
        .client(
            OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                .connectTimeout(1L, TimeUnit.MINUTES)
                .writeTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(1L, TimeUnit.MINUTES)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build()
        .create(InstagramApiInterface::class.java)
    // This first call only supplies the pk that the info and feed requests below use.
    val currentUser = currentUserApi.getCurrentUser(
        "Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467",
        "i.instagram.com", cookie
    ).await()

    val userInfoApi = Retrofit.Builder()
        .baseUrl(BaseUrls.of("https://i.instagram.com/api/v1/"))
        .client(
            OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                .connectTimeout(1L, TimeUnit.MINUTES)
                .writeTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(1L, TimeUnit.MINUTES)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build()
        .create(InstagramApiInterface::class.java)
    // The info answer, not the first call, supplies the follower and following counts compared
    // with the stored lists further down.
    val userInfo = userInfoApi.getUserInfo(xDeviceId = cookie, userPk = currentUser.user.pk).await()
    database.userDao().insertUser(userInfo.user.toUser(isCurrentUser = true))

    // Page through the whole feed of the current user
    val posts = ArrayList<Post>()
    // Null asks for the first page, and each answer's next_max_id feeds the next request until
    // more_available is false. A page that fails throws out of await, so nothing below runs.
    var nextMaxId: String? = null
    do {
        val feedApi = Retrofit.Builder()
            .baseUrl(BaseUrls.of("https://i.instagram.com/api/v1/"))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                    .connectTimeout(1L, TimeUnit.MINUTES)
                    .writeTimeout(1L, TimeUnit.MINUTES)
                    .readTimeout(1L, TimeUnit.MINUTES)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
            .create(InstagramApiInterface::class.java)
        val feed = feedApi.getUserFeed(
            "Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467",
            "i.instagram.com", cookie, currentUser.user.pk, nextMaxId
        ).await()
        posts.addAll(feed.items)
        nextMaxId = feed.next_max_id
    } while (feed.more_available)

    var followers = database.userDao().getFollowers()
    if (followers.isEmpty()) {
        loadFollowers(cookie, null)
        followers = database.userDao().getFollowers()
    }
    // The posted difference is signed: 120 followers on the profile with 100 stored posts 20, and
    // 90 on the profile posts -10. Equal counts post nothing, so the previous value stays.
    if (userInfo.user.follower_count != followers.size) {
        followerCountDifference.postValue(userInfo.user.follower_count - followers.size)
    }
    var followings = database.userDao().getFollowings()
    if (followings.isEmpty()) {
        loadFollowings(cookie, null)
        followings = database.userDao().getFollowings()
    }
    if (userInfo.user.following_count != followings.size) {
        followingCountDifference.postValue(userInfo.user.following_count - followings.size)
    }

    val postCount = posts.size.toLong()
    val interactedUsers = ArrayList<User>()
    val likers = ArrayList<User>()
    val commenters = ArrayList<User>()
    val notCommentedFollowers = ArrayList<User>()
    val notLikedFollowers = ArrayList<User>()
    var likeCount = 0L
    var commentCount = 0L
    for (post in posts) {
        likeCount += post.like_count
        commentCount += post.comment_count
        // Likers come only from facepile_top_likers and commenters only from preview_comments. A
        // user is added once for each post they appear on, and the duplicates are removed by pk
        // only when the Statistic is built.
        val topLikers = post.facepile_top_likers
        if (topLikers != null && !topLikers.isEmpty()) {
            val likerUsers = topLikers.toUsers(true)
            likers.addAll(likerUsers)
            interactedUsers.addAll(likerUsers)
        }
        val previewComments = post.preview_comments
        if (previewComments != null) {
            for (comment in previewComments) {
                val user = comment.user.toUser()
                commenters.add(user)
                interactedUsers.add(user)
            }
        }
    }
    // A follower counts as not commented when their pk matches no commenter, and the pk list is
    // rebuilt for each follower. With no posts, both filters keep every follower.
    notCommentedFollowers.addAll(followers.filter { follower ->
        !commenters.map { it.pk }.distinct().contains(follower.pk)
    })
    notLikedFollowers.addAll(followers.filter { follower ->
        !likers.map { it.pk }.distinct().contains(follower.pk)
    })

    // Store the first photo post with its smallest image candidate
    val firstPhoto = posts.firstOrNull { it.media_type == 1 }
    if (firstPhoto != null) {
        val postDao = database.postDao()
        // A post without image_versions2 or with no candidates stores null for width, height and
        // url.
        val candidate = firstPhoto.image_versions2?.candidates?.minByOrNull { it.width }
        postDao.insertPost(
            com.pribevan.base.storage.database.Post(
                firstPhoto.pk,
                firstPhoto.taken_at,
                firstPhoto.media_type,
                firstPhoto.comment_count.toLong(),
                firstPhoto.like_count.toLong(),
                candidate?.width,
                candidate?.height,
                candidate?.url
            )
        )
    }

    // Each list loses its duplicates and is then cut to its first statisticListParam entries. An
    // OutOfMemoryError while building or inserting the row is posted to error, and the read below
    // still runs.
    try {
        val statisticDao = database.statisticDao()
        statisticDao.insertStatistic(
            Statistic(
                currentUser.user.pk,
                likeCount,
                commentCount,
                postCount,
                interactedUsers.distinctBy { it.pk }.take(statisticListParam),
                likers.distinctBy { it.pk }.take(statisticListParam),
                commenters.distinctBy { it.pk }.take(statisticListParam),
                notCommentedFollowers.distinctBy { it.pk }.take(statisticListParam),
                notLikedFollowers.distinctBy { it.pk }.take(statisticListParam)
            )
        )
    } catch (e: OutOfMemoryError) {
        error.postValue(e)
    }
    // The posted value is read back from the database, not taken from the object built above.
    statistic.postValue(database.statisticDao().getStatistic(currentUser.user.pk))
}
