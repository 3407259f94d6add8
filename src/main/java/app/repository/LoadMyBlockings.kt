/*
 * Fetches the accounts the current user has blocked and posts the returned blocked_list to
 * blockedUsers. One lenient client with body logging and one-minute timeouts is built per call. A
 * failed request throws from await, so nothing is posted then.
 */
package app.repository

import app.api.InstagramApiInterface

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import network.BaseUrls

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory

suspend fun UsersRepository.loadMyBlockings(cookie: String) {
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
    val response = api.getBlockedList(
        "Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467",
        "i.instagram.com", cookie
    ).await()
    blockedUsers.postValue(response.blocked_list)
}
