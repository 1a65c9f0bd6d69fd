/*
 * Loads an interstitial before MainActivity opens the web view screen for key, with a progress
 * dialog up in the meantime. On load, an InterstitialOpenRunnable with action 1 is posted to the
 * main looper one second later and runs openWebViewAfterAd. If loading fails, the dialog is
 * dismissed and the web view screen opens right away, with no ad.
 */
package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MainWebViewLoadCallback extends InterstitialAdLoadCallback {
    final ProgressDialog progressDialog;
    final MainActivity activity;
    final String key;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // Action 1 sends InterstitialOpenRunnable to its web view branch; posting on the main
        // looper lets the dialog and activity be touched.
        new Handler(Looper.getMainLooper()).postDelayed(new InterstitialOpenRunnable(progressDialog, activity, key, interstitialAd, 1), 1000L);
    }

    public MainWebViewLoadCallback(ProgressDialog progressDialog, MainActivity mainActivity, String key) {
        this.progressDialog = progressDialog;
        this.activity = mainActivity;
        this.key = key;
    }

    public static void openWebViewAfterAd(ProgressDialog progressDialog, MainActivity mainActivity, String key, InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        // The dialog closes first, then the web view screen is started, and only after that is the
        // ad shown over mainActivity.
        progressDialog.dismiss();
        mainActivity.sendToWebViewActivity(key);
        interstitialAd.show(mainActivity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        progressDialog.dismiss();
        activity.sendToWebViewActivity(key);
    }
}
