/*
 * Checks the billing-server client built the way the app builds it, against a BillingServer
 * started before each test. setUp gets a builder from RetrofitBuilders, and
 * RetrofitServices.create adds Gson and creates the PlayBillingApiInterface. Each test logs in for
 * an Authorization header value and passes it to later calls.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import billingserver.BillingServer;

import com.dradadex.unfollow.R;
import com.pribevan.base.ws.playbillingapi.models.LoginRequest;
import com.pribevan.base.ws.playbillingapi.models.SystemParamStr;

import java.io.IOException;

import network.RetrofitBuilders;
import network.RetrofitServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's billing-server client (interface and network builders) against the server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PlayBillingApiInterfaceTest {
    /**
     * Sent as the package parameter and used as the prefix of the product id in the purchase
     * check.
     */
    private static final String PACKAGE = "com.dradadex.unfollow";
    /**
     * A purchase token the server accepts, set against a token it has never seen.
     */
    private static final String KNOWN_PURCHASE_TOKEN = "local-purchase-token-1";
    private PlayBillingApiInterface api;

    @Before
    public void setUp() {
        BillingServer.start();
        // When the unfollow.server system property is set, BaseUrls swaps this host for that
        // server and keeps the path.
        Retrofit.Builder builder = RetrofitBuilders.forBaseUrl("http://203.0.113.10:8080");
        // converterFactories returns the builder's own modifiable list, so adding Gson to it takes
        // effect in the build that follows.
        api = RetrofitServices.create(builder.converterFactories(), GsonConverterFactory.create(), builder,
                PlayBillingApiInterface.class, "retrofit.create(PlayBillingApiInterface::class.java)");
    }

    /**
     * Logs in with the user and password from the app's string resources and returns the
     * Authorization response header, which is null if the server sends none.
     */
    private String login() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        LoginRequest request = new LoginRequest(app.getString(R.string.billing_api_user), app.getString(R.string.billing_api_pwd));
        return api.login(request).execute().headers().get("Authorization");
    }

    @Test
    public void loginGivesAnAuthorizationForTheDataFilesSystemParametersAndOfferType() throws IOException {
        String authorization = login();
        assertNotNull(authorization);
        assertTrue(api.verifyToken(authorization).execute().body().contains(new SystemParamStr("rate_us_enabled", "1")));
        // The first subscription offer's type must be 0.
        assertEquals(0, api.getSubscriptions(authorization).execute().body().get(0).getType());
    }

    @Test
    public void purchaseCheckRefusesAStaleAuthorizationAndAnswersUnpaid() throws IOException {
        // Logging in twice makes the first authorization stale, so the server answers it with 403
        // while the newer one gets a body with payment state 0.
        String stale = login();
        String current = login();
        String product = PACKAGE + ".monthly";
        assertEquals(403, api.verifySubscription(stale, PACKAGE, product, KNOWN_PURCHASE_TOKEN).execute().code());
        assertEquals(0, api.verifySubscription(current, PACKAGE, product, KNOWN_PURCHASE_TOKEN).execute().body().getPaymentState());
        // An unknown purchase token is rejected with 400 even under a current authorization.
        assertEquals(400, api.verifySubscription(current, PACKAGE, product, "never-seen").execute().code());
    }
}
