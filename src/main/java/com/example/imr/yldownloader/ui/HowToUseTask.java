package com.example.imr.yldownloader.ui;

/**
 * Kind 0 runs the scheduled action (hop to the UI thread), and any other kind navigates and shows
 * the interstitial.
 */
public final class HowToUseTask implements Runnable {
   public final int kind;
   public final HowToUseActivity activity;

   public HowToUseTask(HowToUseActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (kind) {
      case 0:
         HowToUseActivity.showInterstitialOnUiThread(activity);
         break;
      default:
         HowToUseActivity.sendToMenuAndShowInterstitial(activity);
      }

   }
}
