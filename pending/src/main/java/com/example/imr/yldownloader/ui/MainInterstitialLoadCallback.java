package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

public final class MainInterstitialLoadCallback extends r7.b_2 {
    final ProgressDialog progressDialog;
    final MainActivity activity;
    final String key;

    @Override
    public void onAdLoaded(Object ad) {
        onAdLoaded((r7.a_2) ad);
    }

    public void onAdLoaded(r7.a_2 interstitialAd) {
        oa.i_2.o("interstitialAd", interstitialAd);
        // The progress dialog stays up for 1000 ms after the load. The URL screen opens only when
        // the posted runnable runs.
        new Handler(Looper.getMainLooper()).postDelayed(new InterstitialOpenRunnable(progressDialog, activity, key, interstitialAd, 0), 1000L);
    }

    public MainInterstitialLoadCallback(ProgressDialog progressDialog, MainActivity mainActivity, String key) {
        this.progressDialog = progressDialog;
        this.activity = mainActivity;
        this.key = key;
    }

    public static void openUrlAfterAd(ProgressDialog progressDialog, MainActivity activity, String key, r7.a_2 interstitialAd) {
        oa.i_2.o("$progressDialog", progressDialog);
        oa.i_2.o("this$0", activity);
        oa.i_2.o("$key", key);
        oa.i_2.o("$interstitialAd", interstitialAd);
        progressDialog.dismiss();
        activity.sendToURLActivity(key);
        interstitialAd.b(activity);
    }

    @Override
    public void onAdFailedToLoad(h7.m_2 loadAdError) {
        oa.i_2.o("loadAdError", loadAdError);
        // On load failure the user still reaches the URL screen, without the delay.
        progressDialog.dismiss();
        activity.sendToURLActivity(key);
    }
}
