package com.example.imr.yldownloader.ui;

/**
 * Kinds 0 and 1 run the two splash-timeout steps, and any other kind attaches the ad listener.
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
      int kind = this.kind;
      SplashActivity activity = this.activity;
      switch (kind) {
      case 0:
         SplashActivity.onSplashTimeout$lambda$3(activity);
         break;
      case 1:
         SplashActivity.onSplashTimeout$lambda$4(activity);
         break;
      default:
         SplashActivity.attachAdListener$lambda$5(activity);
      }

   }
}
