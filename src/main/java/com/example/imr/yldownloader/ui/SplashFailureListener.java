/*
 * Failure listener for a Play services Task. It passes the exception and the held activity to
 * SplashActivity.onRemoteConfigFailure.
 */
package com.example.imr.yldownloader.ui;

import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
   public final SplashActivity activity;

   public SplashFailureListener(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Exception exception) {
      SplashActivity.onRemoteConfigFailure(this.activity, exception);
   }
}
