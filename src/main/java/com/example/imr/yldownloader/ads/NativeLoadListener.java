/*
 * Carries the state of one native-ad load request into the SDK's load callback: the activity, the
 * ad text view, the frame, the manager and the layout resource id are fixed in the constructor,
 * then passed on unchanged with each loaded ad.
 */
package com.example.imr.yldownloader.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native-ad listener of AdManager.loadNativeLargeAdmob; hands the loaded ad to
 * AdManager.runNativeAdLoaded with the views and layout given at load time.
 */
public final class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    final Activity activity;
    final TextView adArea;
    final FrameLayout frameLayout;
    final AdManager adManager;
    final int layout;

    public NativeLoadListener(Activity activity, TextView adArea, FrameLayout frameLayout, AdManager adManager, int layout) {
        this.activity = activity;
        this.adArea = adArea;
        this.frameLayout = frameLayout;
        this.adManager = adManager;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The SDK calls this with each loaded ad; all handling lives in the static method, so this
        // class keeps no state beyond the constructor's.
        AdManager.runNativeAdLoaded(this.activity, this.adArea, this.frameLayout, this.adManager, this.layout, nativeAd);
    }
}
