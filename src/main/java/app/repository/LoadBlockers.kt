/*
 * Scans the archived users and posts, as the result list, those whose profile lookup fails with
 * HTTP 404. The archived users come from the database, loaded once through loadArchivedUsers when
 * the table is empty, and each one's user info is then requested in turn; a successful answer is
 * ignored.
 */
package app.repository

import app.api.InstagramApiInterface

import com.pribevan.base.storage.database.UserArchived

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import mappers.toUserList

import network.BaseUrls

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory

suspend fun UsersRepository.loadBlockers(cookie: String) {
    var archivedUsers = database.userDao().getAllArchived()
    if (archivedUsers.isEmpty()) {
        loadArchivedUsers(cookie)
        archivedUsers = database.userDao().getAllArchived()
    }
    val blockerUsers = ArrayList<UserArchived>()
    for (archived in archivedUsers) {
        // A new client and API proxy are built for every archived user. Only HttpException is
        // caught, so any other failure leaves the function before anything is posted.
        try {
            val gson = GsonBuilder().setLenient().create()
            val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            val client = OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(1L, TimeUnit.MINUTES)
                .writeTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(1L, TimeUnit.MINUTES)
                .build()
            val api = Retrofit.Builder()
                .baseUrl(BaseUrls.of("https://i.instagram.com/api/v1/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(InstagramApiInterface::class.java)
            api.getUserInfo(xDeviceId = cookie, userPk = archived.pkUser).await()
        } catch (e: HttpException) {
            // An archived user whose profile lookup answers 404 is counted as a blocker
            if (e.code() == 404) {
                blockerUsers.add(archived)
            }
        }
    }
    // An archive that is still empty after the reload, or a scan with no 404 answers, posts an
    // empty list.
    usersResult.postValue(blockerUsers.toUserList())
}
