package com.example.imr.yldownloader.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Holds the activity reference and passes the ads SDK's initialization result on to it.
 */
public final class SplashActivityHolder implements OnInitializationCompleteListener {
   public final SplashActivity activity;

   public SplashActivityHolder(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus initializationStatus) {
      SplashActivity.onMobileAdsInitialized(this.activity, initializationStatus);
   }
}
