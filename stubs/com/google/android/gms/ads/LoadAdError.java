/* Stands in for Google Mobile Ads' LoadAdError: why an ad did not load. */
package com.google.android.gms.ads;

public final class LoadAdError {
}
