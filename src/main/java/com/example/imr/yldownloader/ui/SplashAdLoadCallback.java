/*
 * Handles the outcome of loading the splash screen's app open ad. Both outcomes first mark the
 * load finished and not stuck. A loaded ad goes to openAdListener; on failure, an ad held by the
 * app open manager is used if there is one, and with none the splash moves on. Each outcome then
 * logs its own Firebase event when the consent-fail preference is set.
 */
package com.example.imr.yldownloader.ui;

import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.example.imr.yldownloader.ads.SharePrefs;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final SplashActivity activity;

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.activity.setLoaded(true);
        this.activity.setAdStuck(false);
        this.activity.openAdListener(ad);
        // sharePrefs and firebaseEvents are late-set properties; reading either before the
        // activity assigns it throws instead of skipping the log.
        SharePrefs sharePrefs = this.activity.sharePrefs;
        if (sharePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePrefs");
            throw null;
        }
        if (sharePrefs.getOnConsentFail()) {
            FirebaseEventLogger firebaseEvents = this.activity.firebaseEvents;
            if (firebaseEvents == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
                throw null;
            }
            firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_onConsentFail_AdShow");
        }
    }

    public SplashAdLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.activity.setLoaded(true);
        this.activity.setAdStuck(false);
        // Fall back to an app open ad the manager may already hold
        this.activity.appOpenAd = this.activity.getAppOpenManager() != null ? this.activity.getAppOpenManager().getAppOpenAd() : null;
        // With no ad from either source the splash advances immediately, so nothing is left
        // waiting for an ad.
        if (this.activity.appOpenAd != null) {
            AppOpenAd appOpenAd = this.activity.appOpenAd;
            Intrinsics.checkNotNull(appOpenAd);
            this.activity.openAdListener(appOpenAd);
        } else {
            this.activity.sendToNextActivity();
        }
        SharePrefs sharePrefs = this.activity.sharePrefs;
        if (sharePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePrefs");
            throw null;
        }
        // The event names differ, AdShow on load and AdFail here, so the two outcomes can be told
        // apart in analytics.
        if (sharePrefs.getOnConsentFail()) {
            FirebaseEventLogger firebaseEvents = this.activity.firebaseEvents;
            if (firebaseEvents == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
                throw null;
            }
            firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_onConsentFail_AdFail");
        }
    }
}
