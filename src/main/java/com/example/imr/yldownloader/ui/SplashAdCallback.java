/*
 * Finishes the splash screen's app open ad. Dismissal clears the stored ad. Both dismissal and a
 * failed show mark the ad as loaded and not stuck, then move on to the next activity. A failed
 * show leaves appOpenAd set.
 */
package com.example.imr.yldownloader.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdCallback extends FullScreenContentCallback {
    final SplashActivity activity;

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing appOpenAd first keeps an ad that was already shown from being used again.
        this.activity.appOpenAd = null;
        this.activity.setLoaded(true);
        this.activity.setAdStuck(false);
        this.activity.sendToNextActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.activity.setAdStuck(false);
        this.activity.setLoaded(true);
        this.activity.sendToNextActivity();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
