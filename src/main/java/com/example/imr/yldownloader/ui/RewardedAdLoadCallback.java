/*
 * Handles the outcome of loading a rewarded interstitial ad for MainActivity. On success it stores
 * the ad on the activity and attaches a MainAdCallback. After 1.5 seconds it dismisses both
 * dialogs on the UI thread and shows the ad, setting a one-hour flag in shared preferences when
 * the reward is earned. On failure, or if the stored ad is null by show time, it goes straight to
 * sendToTwitterActivity with the isInstagram flag.
 */
package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedAdLoadCallback extends RewardedInterstitialAdLoadCallback {
   
   final ProgressDialog progressDialog;
   final boolean isInstagram;
   final MainActivity activity;
   
   @Override
   public void onAdLoaded(RewardedInterstitialAd ad) {
      this.activity.rewardedInterstitialAd = ad;
      // Give the loading dialog a moment before showing the ad
      new Handler().postDelayed(() -> postDismissDialog(progressDialog, activity, isInstagram), 1500L);
      // The full-screen callback is set synchronously, so it is in place before the delayed show
      // runs.
      RewardedInterstitialAd loadedAd = this.activity.rewardedInterstitialAd;
      if (loadedAd != null) {
         loadedAd.setFullScreenContentCallback(new MainAdCallback(this.activity, this.isInstagram));
      }
   }
   
   static final void postDismissDialog(ProgressDialog progressDialog, MainActivity activity, boolean isInstagram) {
      // Dismissing the dialogs and showing the ad both go through runOnUiThread.
      activity.runOnUiThread(() -> dismissAndOpenShare(progressDialog, activity, isInstagram));
   }
   
   /**
    * The reward's type and amount are not read, so any earned reward sets the same flag.
    */
   private static final void grantOneHourReward(MainActivity activity, RewardItem it) {
      activity.getSharedPreferencesClass().isOneHour(true);
   }
   
   static final void dismissAndOpenShare(ProgressDialog progressDialog, MainActivity activity, boolean isInstagram) {
      progressDialog.dismiss();
      activity.getRewardDialog().dismiss();

      // The field is read again at show time instead of being captured at load, so a null here
      // opens the next screen instead of an ad.
      RewardedInterstitialAd rewardedAd = activity.rewardedInterstitialAd;
      if (rewardedAd != null) {
         rewardedAd.show(activity, rewardItem -> grantOneHourReward(activity, rewardItem));
      } else {
         activity.sendToTwitterActivity(isInstagram);
      }
   }
   
   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      // On failure the next screen is started first, and then both dialogs are dismissed.
      activity.sendToTwitterActivity(isInstagram);
      activity.getRewardDialog().dismiss();
      progressDialog.dismiss();
   }
   public RewardedAdLoadCallback(MainActivity activity, ProgressDialog progressDialog, boolean isInstagram) {
      
      this.activity = activity;
      this.progressDialog = progressDialog;
      this.isInstagram = isInstagram;
   }
   
}
