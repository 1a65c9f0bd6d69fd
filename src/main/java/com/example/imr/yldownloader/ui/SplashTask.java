package com.example.imr.yldownloader.ui;

/**
 * Kind 0 ends the ad-free 2000 ms splash delay, kind 1 is the 20-second app open ad timeout, and
 * any other kind shows the app open ad the splash holds.
 */
public final class SplashTask implements Runnable {
   public final int kind;
   public final SplashActivity activity;

   public SplashTask(SplashActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (kind) {
      case 0:
         SplashActivity.onInAppSplashDelayFinished(activity);
         break;
      case 1:
         SplashActivity.onAppOpenAdTimeout(activity);
         break;
      default:
         SplashActivity.showAppOpenAd(activity);
      }

   }
}
