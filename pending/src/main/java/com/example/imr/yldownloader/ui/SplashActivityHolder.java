package com.example.imr.yldownloader.ui;

/**
 * Holds only the activity reference and has no behaviour of its own.
 */
public final class SplashActivityHolder {
   public final SplashActivity activity;

   public SplashActivityHolder(SplashActivity activity) {
      this.activity = activity;
   }
}
