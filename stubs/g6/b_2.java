/* Stands in for Google Mobile Ads' RewardedAdLoadCallback: loaded (b, with the ad) or failed (a). */
package g6;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    public abstract void b(Object loadedAd);

    public abstract void a(LoadAdError error);
}
