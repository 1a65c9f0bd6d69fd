package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

public final class MainWebViewLoadCallback extends r7.b_2 {
    final ProgressDialog progressDialog;
    final MainActivity activity;
    final String key;

    @Override
    public void onAdLoaded(Object ad) {
        onAdLoaded((r7.a_2) ad);
    }

    public void onAdLoaded(r7.a_2 interstitialAd) {
        oa.i_2.o("interstitialAd", interstitialAd);
        // The progress dialog stays up for 1000 ms after the load. The web view screen opens only
        // when the posted runnable runs.
        new Handler(Looper.getMainLooper()).postDelayed(new InterstitialOpenRunnable(progressDialog, activity, key, interstitialAd, 1), 1000L);
    }

    public MainWebViewLoadCallback(ProgressDialog progressDialog, MainActivity mainActivity, String key) {
        this.progressDialog = progressDialog;
        this.activity = mainActivity;
        this.key = key;
    }

    public static void openWebViewAfterAd(ProgressDialog progressDialog, MainActivity mainActivity, String key, r7.a_2 interstitialAd) {
        oa.i_2.o("$progressDialog", progressDialog);
        oa.i_2.o("this$0", mainActivity);
        oa.i_2.o("$key", key);
        oa.i_2.o("$interstitialAd", interstitialAd);
        progressDialog.dismiss();
        mainActivity.sendToWebViewActivity(key);
        interstitialAd.b(mainActivity);
    }

    @Override
    public void onAdFailedToLoad(h7.m_2 loadAdError) {
        oa.i_2.o("loadAdError", loadAdError);
        // On load failure the user still reaches the web view screen, without the delay.
        progressDialog.dismiss();
        activity.sendToWebViewActivity(key);
    }
}
