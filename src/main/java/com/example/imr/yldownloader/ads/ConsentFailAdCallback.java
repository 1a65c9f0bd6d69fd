/*
 * Ad listener that reacts to failed ad loads by logging an analytics event through the AdManager's
 * logger, but only when the manager's preferences report a consent failure; otherwise the failure
 * is ignored.
 */
package com.example.imr.yldownloader.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFailAdCallback extends AdListener {
    final AdManager adManager;

    public ConsentFailAdCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        if (this.adManager.sharePrefs.getOnConsentFail()) {
            FirebaseEventLogger firebaseEventLogger = this.adManager.firebaseEvents;
            if (firebaseEventLogger != null) {
                firebaseEventLogger.saveEventsAnalytics("MenuActivity", "MenuActivity_onConsentFail_AdFail");
            } else {
                // A null logger means AdManager's firebaseEvents was never set, and this throws
                // instead of skipping the event.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
                throw null;
            }
        }
    }
}
