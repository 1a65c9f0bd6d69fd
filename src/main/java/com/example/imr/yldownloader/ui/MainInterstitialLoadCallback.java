/*
 * Loads an interstitial before MainActivity opens the URL screen for key, while a progress dialog
 * is shown. On load, an InterstitialOpenRunnable with action 0 is posted to the main looper one
 * second later and calls openUrlAfterAd. On failure the dialog is dismissed and the screen opens
 * at once, with no ad.
 */
package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MainInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final ProgressDialog progressDialog;
    final MainActivity activity;
    final String key;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The delay runs on the main looper, so openUrlAfterAd can dismiss the dialog and start
        // activities from there.
        new Handler(Looper.getMainLooper()).postDelayed(new InterstitialOpenRunnable(progressDialog, activity, key, interstitialAd, 0), 1000L);
    }

    public MainInterstitialLoadCallback(ProgressDialog progressDialog, MainActivity mainActivity, String key) {
        this.progressDialog = progressDialog;
        this.activity = mainActivity;
        this.key = key;
    }

    public static void openUrlAfterAd(ProgressDialog progressDialog, MainActivity activity, String key, InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        // The order is dialog dismissal, then the URL screen, then the ad, so navigation has
        // already begun when the ad is shown over the activity.
        progressDialog.dismiss();
        activity.sendToURLActivity(key);
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        progressDialog.dismiss();
        activity.sendToURLActivity(key);
    }
}
