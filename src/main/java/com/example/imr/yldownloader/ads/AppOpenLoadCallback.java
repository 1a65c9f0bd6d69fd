package com.example.imr.yldownloader.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load callback of AppOpenManager.fetchAd: a loaded ad is kept with its load time, which starts
 * its 4-hour life; a failed load leaves the manager without an ad.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.appOpenManager.setAppOpenAd(ad);
        this.appOpenManager.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
