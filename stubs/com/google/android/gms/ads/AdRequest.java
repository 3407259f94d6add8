/* Stands in for Google Mobile Ads' AdRequest and its Builder: an ad request with no targeting. */
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
