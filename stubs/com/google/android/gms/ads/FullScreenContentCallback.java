// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// FullScreenContentCallback (interstitial, app-open and rewarded ads).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
