package com.example.imr.yldownloader.ui;

/**
 * Whether the ad is dismissed or fails to show, sendToTwitterActivity runs with isInstagram passed
 * through unchanged.
 */
public final class MainAdCallback extends h7.l_2 {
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
    public void onAdFailedToShowFullScreenContent(h7.a_2 adError) {
        oa.i_2.o("adError", adError);
        this.activity.sendToTwitterActivity(this.isInstagram);
    }
}
