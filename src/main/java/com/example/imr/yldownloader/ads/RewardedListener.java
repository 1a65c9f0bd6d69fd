/*
 * Keeps AdManager's rewarded interstitial field in step with the load result: the SDK calls one of
 * the two methods, and the field then holds the new ad or null, whichever load answers last.
 */
package com.example.imr.yldownloader.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load callback of AdManager.loadRewardedInterstitial: stores the loaded ad on the manager, and
 * clears it when the load fails.
 */
public final class RewardedListener extends RewardedInterstitialAdLoadCallback {
    final AdManager adManager;

    public RewardedListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.adManager.rewardedInterstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // Clearing on failure means the manager never keeps an ad from before this load.
        this.adManager.rewardedInterstitialAd = null;
    }
}
