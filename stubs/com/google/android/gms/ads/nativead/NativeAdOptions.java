// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// NativeAdOptions and its Builder (the defaults only).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
