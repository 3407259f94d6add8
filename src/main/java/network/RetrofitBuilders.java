package network;

import retrofit2.Retrofit;

/** The Retrofit builder the app's server clients start from. */
public final class RetrofitBuilders {
    private RetrofitBuilders() {
    }

    /** A Retrofit builder for the base URL, as the one setting in BaseUrls places it. */
    public static Retrofit.Builder forBaseUrl(String baseUrl) {
        return new Retrofit.Builder().baseUrl(BaseUrls.of(baseUrl));
    }
}
