package app.listeners;

import com.dradadex.unfollow.ui.MainActivity;

import y5.u_2;

/**
 * Login request callback. It copies the Authorization response header into the activity before
 * calling loginAndVerify. The failure callback does nothing further.
 */
public final class LoginTokenCallback implements pc.d_2<Void> {

    public final MainActivity activity;

    public LoginTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(pc.b_2<Void> call,
                  pc.b0_2<Void> response) {
        u_2.e(call, "call");
        u_2.e(response, "response");
        if (response.b()) {
            MainActivity mainActivity = this.activity;
            cc.s_2 headers = response.a.v;
            // If the response has no header set, the token here is null.
            String token = headers != null ? headers.c("Authorization") : null;
            u_2.c(token);
            mainActivity.authorizationToken = token;
            MainActivity.loginAndVerify(this.activity);
        }
    }

    @Override
    public void a(pc.b_2<Void> call, Throwable t) {
        u_2.e(call, "call");
        u_2.e(t, "t");
    }
}
