/*
 * Reacts to the result of an interstitial ad load started from SettingActivity, and closes the
 * progress dialog on either outcome. On success, control passes through AdDismissRunnable twice: a
 * 500 ms delayed post to the main looper calls showAdOnUiThread, which hands a second runnable to
 * runOnUiThread, and that runnable calls dismissAndShowAd. On failure, the dialog is dismissed and
 * the activity goes back.
 */
package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdListener extends InterstitialAdLoadCallback {
  final ProgressDialog progressDialog;
  final SettingActivity activity;
  public InterstitialAdListener(ProgressDialog dialog, SettingActivity activity) {

      progressDialog = dialog;
      this.activity = activity;
  }
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Ad was loaded successfully, dismiss the progress dialog and show the ad after a short delay
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Handler handler = new Handler(Looper.getMainLooper());
        // Passing the activity first selects the AdDismissRunnable constructor whose run calls
        // showAdOnUiThread.
        handler.postDelayed(new AdDismissRunnable(activity,progressDialog, interstitialAd), 500);
    }

    public static final void dismissAndShowAd(ProgressDialog progressDialog, SettingActivity settingActivity, InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        // Order is dismiss the dialog, finish the settings screen, then show the ad with that same
        // activity passed to show.
        progressDialog.dismiss();
        settingActivity.finish();
        interstitialAd.show(settingActivity);
    }

    public static final void showAdOnUiThread(ProgressDialog progressDialog, SettingActivity settingActivity, InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        // Passing the dialog first selects the constructor whose run calls dismissAndShowAd, which
        // ends this two-step chain.
        settingActivity.runOnUiThread(new AdDismissRunnable(progressDialog, settingActivity, interstitialAd));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Ad failed to load, dismiss the progress dialog and navigate back to previous activity
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        progressDialog.dismiss();
        // No ad is shown here; the back press is the only navigation on this path.
        activity.onBackPressed();
    }
}
