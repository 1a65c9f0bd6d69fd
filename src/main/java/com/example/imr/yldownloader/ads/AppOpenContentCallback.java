package com.example.imr.yldownloader.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen callbacks of the app-open ad shown on return to the foreground. The shown flag
 * blocks a second show; dismissal drops the used ad and loads the next one.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    final AppOpenManager appOpenManager;

    public AppOpenContentCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.appOpenManager.setAppOpenAd(null);
        AppOpenManager.isShowingAd = false;
        this.appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
