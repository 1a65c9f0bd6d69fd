package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.example.imr.yldownloader.ads.FirebaseEventLogger;

/**
 * Interstitial load listener for URLActivity. Both the success path and the failure path dismiss
 * the progress dialog and finish the activity.
 */
public final class URLInterstitialAdListener extends r7.b_2 {
   final ProgressDialog progressDialog;
   final URLActivity activity;

   public static void showAdAndFinish(ProgressDialog dialog, URLActivity activity, r7.a_2 interstitialAd) {
      showAdAndFinishAction(dialog, activity, interstitialAd);
   }

   public static void scheduleAdClose(ProgressDialog dialog, URLActivity activity, r7.a_2 interstitialAd) {
      scheduleAdCloseAction(activity, dialog, interstitialAd);
   }

   private static final void scheduleAdCloseAction(URLActivity activity, ProgressDialog dialog, r7.a_2 interstitialAd) {
      oa.i_2.o("this$0", activity);
      oa.i_2.o("$progressDialog", dialog);
      oa.i_2.o("$interstitialAd", interstitialAd);
      activity.runOnUiThread(new AdCloseRunnable(dialog, activity, interstitialAd));
   }

   /**
    * Steps run in this order: dismiss the dialog, clear the share link, log, finish, then call b
    * with the activity.
    */
   private static final void showAdAndFinishAction(ProgressDialog dialog, URLActivity activity, r7.a_2 interstitialAd) {
      oa.i_2.o("$progressDialog", dialog);
      oa.i_2.o("this$0", activity);
      oa.i_2.o("$interstitialAd", interstitialAd);
      dialog.dismiss();
      activity.setShare_link("");
      FirebaseEventLogger firebaseEvents = activity.firebaseEvents;
      if (firebaseEvents != null) {
         firebaseEvents.saveEventsAnalytics("URLActivity", "URLActivity_onBackPressed");
         activity.finish();
         interstitialAd.b(activity);
      } else {
         oa.i_2.U("firebaseEvents");
         throw null;
      }
   }

   @Override
   public void onAdFailedToLoad(h7.m_2 loadAdError) {
      oa.i_2.o("loadAdError", loadAdError);
      this.progressDialog.dismiss();
      this.activity.finish();
   }

   /**
    * Waits 500 ms on the main looper and then runs kind 0. That posts kind 1 through
    * runOnUiThread, which calls showAdAndFinish.
    */
   public void onAdLoaded(r7.a_2 interstitialAd) {
      oa.i_2.o("interstitialAd", interstitialAd);
      (new Handler(Looper.getMainLooper())).postDelayed(new AdCloseRunnable(this.activity, this.progressDialog, interstitialAd), 500L);
   }

   public URLInterstitialAdListener(ProgressDialog progressDialog, URLActivity activity) {
      this.progressDialog = progressDialog;
      this.activity = activity;
   }
}
