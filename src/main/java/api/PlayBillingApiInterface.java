package api;

import com.pribevan.base.ws.playbillingapi.models.LoginRequest;
import com.pribevan.base.ws.playbillingapi.models.Subscription;
import com.pribevan.base.ws.playbillingapi.models.SubscriptionPurchase;
import com.pribevan.base.ws.playbillingapi.models.SystemParamStr;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The billing server's API. Login answers with the Authorization header that every other call sends.
 */
public interface PlayBillingApiInterface {
    @POST("login")
    Call<Void> login(@Body LoginRequest request);

    /** The system parameters (rate_us_enabled among them) for a valid authorization. */
    @GET("verifyToken")
    Call<List<SystemParamStr>> verifyToken(@Header("Authorization") String authorization);

    /** The offer type: which set of subscriptions the subscription screen shows. */
    @GET("subscriptions")
    Call<List<Subscription>> getSubscriptions(@Header("Authorization") String authorization);

    /** The state of a subscription purchase: 403 for a stale authorization, 400 for an unknown purchase token. */
    @GET("verifySubscription")
    Call<SubscriptionPurchase> verifySubscription(@Header("Authorization") String authorization,
            @Query("packageName") String packageName, @Query("productId") String productId,
            @Query("purchaseToken") String purchaseToken);
}
