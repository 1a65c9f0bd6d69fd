package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Posted on the main looper one second after an interstitial loads. It closes the progress dialog
 * and opens the screen for key.
 */
public final class InterstitialOpenRunnable implements Runnable {
    public final int action;
    public final ProgressDialog dialog;
    public final MainActivity activity;
    public final String key;
    public final InterstitialAd interstitialAd;

    public InterstitialOpenRunnable(ProgressDialog progressDialog, MainActivity mainActivity, String key, InterstitialAd interstitialAd, int action) {
        this.action = action;
        this.dialog = progressDialog;
        this.activity = mainActivity;
        this.key = key;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void run() {
        // Any action other than 0 takes the web view path, so a new action value needs its own
        // case.
        // Action 0 opens the URL screen, any other the web view screen
        switch (action) {
            case 0:
                MainInterstitialLoadCallback.openUrlAfterAd(dialog, activity, key, interstitialAd);
                return;
            default:
                MainWebViewLoadCallback.openWebViewAfterAd(dialog, activity, key, interstitialAd);
                return;
        }
    }
}
