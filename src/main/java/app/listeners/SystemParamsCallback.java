/*
 * Retrofit callback that stores the system-parameter list on MainActivity after a successful
 * response. Non-2xx responses and failed requests change nothing.
 */
package app.listeners;

import com.dradadex.unfollow.ui.MainActivity;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SystemParamsCallback implements Callback {
    public final MainActivity activity;

    public SystemParamsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            MainActivity mainActivity = activity;
            Object responseBody = response.body();
            // A successful response with an empty body throws NullPointerException here, before
            // systemParams is set.
            Objects.requireNonNull(responseBody);
            mainActivity.systemParams = (List) responseBody;
        }
    }

    // Failed requests are ignored.
    @Override
    public final void onFailure(Call call, Throwable t) {
    }
}
