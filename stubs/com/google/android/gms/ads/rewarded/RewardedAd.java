/*
 * Stands in for Google Mobile Ads' RewardedAd: loading gives an ad at once, and showing it reports the
 * reward to the listener (there is no ad content to watch here).
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private final String adUnitId;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a rewarded ad of the ad unit; the callback hears it loaded. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd(adUnitId));
    }

    /** Shows the ad; the listener earns its reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Log.i("RewardedAd", "shown: " + adUnitId);
        listener.onUserEarnedReward(new RewardItem());
    }
}
