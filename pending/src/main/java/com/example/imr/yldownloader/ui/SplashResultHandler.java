package com.example.imr.yldownloader.ui;

/**
 * Forwards the consent result to the splash activity unchanged.
 */
public final class SplashResultHandler {
   public final SplashActivity activity;

   public SplashResultHandler(SplashActivity activity) {
      this.activity = activity;
   }

   public final void handleResult(v9.d_2 result) {
      SplashActivity.onConsentResult$lambda$0(this.activity, result);
   }
}
