package com.example.imr.yldownloader.ads;

public final class InterstitialAdCallback extends r7.b_2 {
    final AdManager adManager;

    public InterstitialAdCallback(AdManager controller) {
        this.adManager = controller;
    }

    @Override
    public void onAdLoaded(r7.a_2 interstitialAd) {
        oa.i_2.o("interstitialAd", interstitialAd);
        this.adManager.mInterstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(h7.m_2 loadAdError) {
        oa.i_2.o("loadAdError", loadAdError);
        this.adManager.mInterstitialAd = null;
    }
}
