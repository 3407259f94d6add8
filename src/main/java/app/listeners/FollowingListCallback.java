package app.listeners;

import com.dradadex.unfollow.ui.MainActivity;

import java.util.List;
import java.util.Objects;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

public final class FollowingListCallback implements ApiCallback {
    public final MainActivity activity;

    public FollowingListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        if (response.isSuccessful()) {
            MainActivity mainActivity = activity;
            Object responseBody = response.body;
            // A successful response with no body throws NullPointerException here.
            Objects.requireNonNull(responseBody);
            // The body is stored unchecked as a raw List, so its element type is never verified.
            mainActivity.systemParams = (List) responseBody;
        }
    }

    // Failed requests are ignored.
    @Override
    public final void onFailure(ApiCall call, Throwable t) {
    }
}
