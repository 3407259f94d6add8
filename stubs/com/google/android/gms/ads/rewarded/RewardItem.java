/* Stands in for Google Mobile Ads' RewardItem: the reward a shown ad grants (the app reads nothing from it). */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
