/*
 * Retrofit callback for a request with no response body. On a successful HTTP response it copies
 * the Authorization response header into MainActivity.verifyServerAuthorizationToken and then
 * calls MainActivity.loginAndVerify. Unsuccessful responses and network failures only pass the
 * null checks and do nothing else.
 */
package app.listeners;

import com.dradadex.unfollow.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginTokenCallback implements Callback<Void> {

    public final MainActivity activity;

    public LoginTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call,
                  Response<Void> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            MainActivity mainActivity = this.activity;
            Headers headers = response.raw().headers();
            String token = headers != null ? headers.get("Authorization") : null;
            // A successful response without an Authorization header makes checkNotNull throw
            // before the token is stored, so loginAndVerify is never reached.
            Intrinsics.checkNotNull(token);
            mainActivity.verifyServerAuthorizationToken = token;
            // The token field is assigned first, so loginAndVerify runs with the value just
            // received.
            MainActivity.loginAndVerify(this.activity);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
