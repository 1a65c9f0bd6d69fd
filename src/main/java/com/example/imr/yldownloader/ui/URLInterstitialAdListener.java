/*
 * Load callback for the interstitial shown when leaving the URL screen. If the load fails, it
 * dismisses the progress dialog and finishes the activity at once. If the ad loads, a kind 0
 * AdCloseRunnable is posted to the main looper 500 ms later and calls scheduleAdClose. That queues
 * a kind 1 AdCloseRunnable, which calls showAdAndFinish. The public static methods are the entry
 * points AdCloseRunnable calls, and the private ones do the work.
 */
package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class URLInterstitialAdListener extends InterstitialAdLoadCallback {
   final ProgressDialog progressDialog;
   final URLActivity activity;

   public static void showAdAndFinish(ProgressDialog dialog, URLActivity activity, InterstitialAd interstitialAd) {
      showAdAndFinishAction(dialog, activity, interstitialAd);
   }

   public static void scheduleAdClose(ProgressDialog dialog, URLActivity activity, InterstitialAd interstitialAd) {
      scheduleAdCloseAction(activity, dialog, interstitialAd);
   }

   /**
    * This runs from the main-looper Handler, and runOnUiThread runs its task at once when called
    * on the UI thread, so the show step follows without a further delay.
    */
   private static final void scheduleAdCloseAction(URLActivity activity, ProgressDialog dialog, InterstitialAd interstitialAd) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
      Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
      activity.runOnUiThread(new AdCloseRunnable(dialog, activity, interstitialAd));
   }

   /**
    * Steps run in this order: dismiss the dialog, clear the share link, log, finish, then show
    * the ad over the activity.
    */
   private static final void showAdAndFinishAction(ProgressDialog dialog, URLActivity activity, InterstitialAd interstitialAd) {
      Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
      dialog.dismiss();
      activity.setShare_link("");
      FirebaseEventLogger firebaseEvents = activity.firebaseEvents;
      // firebaseEvents is late-initialized. If it is unset, this throws after the dialog is
      // dismissed and the link cleared, but before finish and show.
      if (firebaseEvents != null) {
         firebaseEvents.saveEventsAnalytics("URLActivity", "URLActivity_onBackPressed");
         activity.finish();
         interstitialAd.show(activity);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
         throw null;
      }
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
      this.progressDialog.dismiss();
      this.activity.finish();
   }

   /**
    * This overrides AdLoadCallback's onAdLoaded for the InterstitialAd type. It waits 500 ms on
    * the main looper before starting the show-and-finish steps.
    */
   public void onAdLoaded(InterstitialAd interstitialAd) {
      Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
      (new Handler(Looper.getMainLooper())).postDelayed(new AdCloseRunnable(this.activity, this.progressDialog, interstitialAd), 500L);
   }

   public URLInterstitialAdListener(ProgressDialog progressDialog, URLActivity activity) {
      this.progressDialog = progressDialog;
      this.activity = activity;
   }
}
