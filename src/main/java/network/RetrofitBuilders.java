package network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/** The Retrofit builder the app's server clients start from. */
public final class RetrofitBuilders {
    private RetrofitBuilders() {
    }

    /**
     * A Retrofit builder for the base URL, as the one setting in BaseUrls places it. Callbacks come on the
     * main thread, as Retrofit does on Android (off a device, under Robolectric, it does not see Android).
     */
    public static Retrofit.Builder forBaseUrl(String baseUrl) {
        return new Retrofit.Builder().baseUrl(BaseUrls.of(baseUrl)).callbackExecutor(new Handler(Looper.getMainLooper())::post);
    }
}
