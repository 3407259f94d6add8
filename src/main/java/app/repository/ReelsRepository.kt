/*
 * Fetches story trays on the IO dispatcher and exposes them through two LiveData fields.
 * fetchReelsTray posts the whole tray list to reelsTrays, and fetchUserReelsTray posts one user's
 * tray to selectedReelsTray. Both calls get a fresh API proxy from service.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.InstagramApiInterface
import com.google.gson.GsonBuilder
import com.pribevan.base.ws.instagramapi.models.ReelsTray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.BaseUrls
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The story tray of the main screen, and one user's stories when the tray held none of them.
 */
class ReelsRepository {

    /**
     * Written with postValue from the IO thread, so observers receive the list on the main thread
     * afterwards.
     */
    val reelsTrays = MutableLiveData<List<ReelsTray>>()

    /** The stories asked for by fetchUserReelsTray; the main screen sets it back to null once shown. */
    val selectedReelsTray = MutableLiveData<ReelsTray?>()

    /**
     * A new client, converter and proxy are built on each call, and nothing is kept between
     * requests.
     */
    private fun service(): InstagramApiInterface = Retrofit.Builder()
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

    /**
     * A failed request throws out of await and leaves reelsTrays unchanged.
     */
    suspend fun fetchReelsTray(cookie: String) = withContext(Dispatchers.IO) {
        val response = service().getReelsTray(
            "Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467",
            "i.instagram.com", cookie
        ).await()
        reelsTrays.postValue(response.tray)
    }

    /**
     * userPk chooses whose stories are fetched. The result replaces selectedReelsTray whatever it
     * currently holds.
     */
    suspend fun fetchUserReelsTray(cookie: String, userPk: Long) = withContext(Dispatchers.IO) {
        val reelsTray = service().getUserReelsTray(
            "Instagram 64.0.0.14.96 Android (23/6.0.1; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US; 125398467",
            "i.instagram.com", cookie, userPk
        ).await()
        selectedReelsTray.postValue(reelsTray)
    }
}
