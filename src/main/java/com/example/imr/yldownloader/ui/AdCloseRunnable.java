/*
 * Runnable for the two steps that follow a loaded interstitial on the URL screen, and the order of
 * the constructor's arguments picks the step. Kind 0 is posted 500 ms after the ad loads and calls
 * scheduleAdClose. That posts a kind 1 runnable, which calls showAdAndFinish to dismiss the
 * dialog, finish the activity and show the ad.
 */
package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdCloseRunnable implements Runnable {
   public final int kind;
   public final ProgressDialog dialog;
   public final URLActivity activity;
   public final InterstitialAd interstitialAd;

   /**
    * The dialog comes first here, so this builds kind 1, the final show-and-finish step.
    */
   public AdCloseRunnable(ProgressDialog dialog, URLActivity activity, InterstitialAd interstitialAd) {
      this.kind = 1;
      this.dialog = dialog;
      this.activity = activity;
      this.interstitialAd = interstitialAd;
   }

   /**
    * The activity comes first here, so this builds kind 0, the delayed step that reposts itself to
    * the UI thread.
    */
   public AdCloseRunnable(URLActivity activity, ProgressDialog dialog, InterstitialAd interstitialAd) {
      this.kind = 0;
      this.activity = activity;
      this.dialog = dialog;
      this.interstitialAd = interstitialAd;
   }

   @Override
   public final void run() {
      switch (kind) {
      case 0:
         URLInterstitialAdListener.scheduleAdClose(dialog, activity, interstitialAd);
         break;
      default:
         URLInterstitialAdListener.showAdAndFinish(dialog, activity, interstitialAd);
      }

   }
}
