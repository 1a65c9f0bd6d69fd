package com.example.imr.yldownloader.ui;

import y8.e_2;

/**
 * Forwards a failure exception to the splash activity's remote-config handler.
 */
public final class SplashFailureListener implements e_2 {
   public final SplashActivity activity;

   public SplashFailureListener(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void j(Exception exception) {
      SplashActivity.onRemoteConfigFailure$lambda$12(this.activity, exception);
   }
}
