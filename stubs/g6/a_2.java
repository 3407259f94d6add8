/*
 * Stands in for Google Mobile Ads' RewardedAd: loading gives an ad at once, and showing it reports the
 * reward to the listener (there is no ad content to watch here).
 */
package g6;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import admodels.RewardData;
import ads.RewardListener;

import com.google.android.gms.ads.AdRequest;

public final class a_2 {
    private final String adUnitId;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a rewarded ad of the ad unit; the callback hears it loaded. */
    public static void a(Context context, String adUnitId, AdRequest request, b_2 callback) {
        callback.b(new a_2(adUnitId));
    }

    /** Shows the ad; the listener earns its reward. */
    public void b(Activity activity, RewardListener listener) {
        Log.i("RewardedAd", "shown: " + adUnitId);
        listener.onRewarded(new RewardData());
    }
}
