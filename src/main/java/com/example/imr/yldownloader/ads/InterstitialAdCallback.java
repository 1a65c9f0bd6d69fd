/*
 * Load callback that stores a loaded interstitial ad in the AdManager's mInterstitialAd field, or
 * clears that field to null on failure, so the field holds either the latest loaded ad or nothing.
 */
package com.example.imr.yldownloader.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    final AdManager adManager;

    public InterstitialAdCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        this.adManager.mInterstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // A failed load also drops any ad kept from an earlier successful load.
        this.adManager.mInterstitialAd = null;
    }
}
