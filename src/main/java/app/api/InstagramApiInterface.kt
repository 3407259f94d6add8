/*
 * Declares the Retrofit calls the app makes to Instagram's API for a logged-in session: the
 * current user, a user's info, feed and story reels, follower and following pages, follow and
 * unfollow, the blocked list and the reels tray. Each method returns a Call that does nothing
 * until it is executed or enqueued. Every method takes the same three headers, so the caller
 * supplies the session cookie on each request. Every {pk} path segment is filled from the userPk
 * number.
 */
package app.api

import com.pribevan.base.ws.instagramapi.models.BlockedListResponse
import com.pribevan.base.ws.instagramapi.models.CurrentUserResponse
import com.pribevan.base.ws.instagramapi.models.Feed
import com.pribevan.base.ws.instagramapi.models.FriendShipResponse
import com.pribevan.base.ws.instagramapi.models.ReelsTray
import com.pribevan.base.ws.instagramapi.models.ReelsTrayResponse
import com.pribevan.base.ws.instagramapi.models.UserListResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Instagram's private API under https://i.instagram.com/api/v1/. Every call sends the app's
 * User-Agent, the Host and the stored session cookie (xDeviceId).
 */
interface InstagramApiInterface {

    /**
     * Takes no pk, so the only input is the three headers sent.
     */
    @GET("accounts/current_user/")
    fun getCurrentUser(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String
    ): Call<CurrentUserResponse>

    /**
     * The header defaults apply only to Kotlin callers, who can name just xDeviceId and userPk.
     * Java callers must pass all four arguments.
     */
    @GET("users/{pk}/info/")
    fun getUserInfo(
        @Header("User-Agent") userAgent: String = "Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467",
        @Header("Host") host: String = "i.instagram.com",
        @Header("Cookie") xDeviceId: String,
        @Path("pk") userPk: Long
    ): Call<CurrentUserResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null maxId asks for the
     * first page and a cursor asks for a later one.
     */
    @GET("feed/user/{pk}/")
    fun getUserFeed(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String,
        @Path("pk") userPk: Long,
        @Query("max_id") maxId: String?
    ): Call<Feed>

    /**
     * Fetches the first page only, with no max_id. getNextFollowers fetches the pages after it.
     */
    @GET("friendships/{pk}/followers/")
    fun getFollowers(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String,
        @Path("pk") userPk: Long
    ): Call<UserListResponse>

    /**
     * Same path as getFollowers, but maxId is non-null here, so this call always sends a cursor.
     */
    @GET("friendships/{pk}/followers/")
    fun getNextFollowers(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String,
        @Path("pk") userPk: Long,
        @Query("max_id") maxId: String
    ): Call<UserListResponse>

    /**
     * First page of the accounts this user follows. getNextFollowings pages on from it.
     */
    @GET("friendships/{pk}/following/")
    fun getFollowings(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String,
        @Path("pk") userPk: Long
    ): Call<UserListResponse>

    /**
     * Same path as getFollowings, with a cursor that is always sent.
     */
    @GET("friendships/{pk}/following/")
    fun getNextFollowings(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String,
        @Path("pk") userPk: Long,
        @Query("max_id") maxId: String
    ): Call<UserListResponse>

    /**
     * POST with no body; the target account comes only from the path.
     */
    @POST("friendships/create/{pk}/")
    fun followUser(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String,
        @Path("pk") userPk: Long
    ): Call<FriendShipResponse>

    /**
     * Mirrors followUser on the destroy path and returns the same response type.
     */
    @POST("friendships/destroy/{pk}/")
    fun unfollowUser(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String,
        @Path("pk") userPk: Long
    ): Call<FriendShipResponse>

    /**
     * Takes no pk; the list is read for the account named by the headers.
     */
    @GET("users/blocked_list/")
    fun getBlockedList(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String
    ): Call<BlockedListResponse>

    /**
     * Takes no pk; the tray is read for the session named by the headers.
     */
    @GET("feed/reels_tray/")
    fun getReelsTray(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String
    ): Call<ReelsTrayResponse>

    /**
     * Reads one user's story reels by pk and returns a single ReelsTray, not the tray response
     * type.
     */
    @GET("feed/user/{pk}/reel_media/")
    fun getUserReelsTray(
        @Header("User-Agent") userAgent: String,
        @Header("Host") host: String,
        @Header("Cookie") xDeviceId: String,
        @Path("pk") userPk: Long
    ): Call<ReelsTray>
}
