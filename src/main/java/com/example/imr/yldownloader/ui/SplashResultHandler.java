/*
 * Consent form dismissal listener. It forwards the FormError, which is null when the form closes
 * without error, through handleResult to SplashActivity.onConsentFormDismissed together with the
 * held activity.
 */
package com.example.imr.yldownloader.ui;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SplashResultHandler implements ConsentForm.OnConsentFormDismissedListener {
   public final SplashActivity activity;

   public SplashResultHandler(SplashActivity activity) {
      this.activity = activity;
   }

   public final void handleResult(FormError result) {
      SplashActivity.onConsentFormDismissed(this.activity, result);
   }

   @Override
   public final void onConsentFormDismissed(FormError formError) {
      handleResult(formError);
   }
}
