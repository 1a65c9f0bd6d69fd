/*
 * Moves MainActivity on once an interstitial is done. Whether the ad is dismissed or fails to
 * show, sendToTwitterActivity receives the isInstagram flag given at construction, so the flow
 * continues either way. The ad being shown triggers nothing.
 */
package com.example.imr.yldownloader.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MainAdCallback extends FullScreenContentCallback {
    final MainActivity activity;
    final boolean isInstagram;

    @Override
    public void onAdShowedFullScreenContent() {
    }

    public MainAdCallback(MainActivity activity, boolean isInstagram) {
        this.activity = activity;
        this.isInstagram = isInstagram;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.sendToTwitterActivity(this.isInstagram);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.activity.sendToTwitterActivity(this.isInstagram);
    }
}
