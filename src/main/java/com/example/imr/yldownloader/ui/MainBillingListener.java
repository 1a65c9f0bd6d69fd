/*
 * Billing client connection listener that calls activity.checkCached once setup succeeds. Any
 * other response code does nothing, and so does a disconnect, so no reconnection is tried from
 * here.
 */
package com.example.imr.yldownloader.ui;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class MainBillingListener implements BillingClientStateListener {
   final MainActivity activity;

   public MainBillingListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onBillingServiceDisconnected() {
   }

   @Override
   public void onBillingSetupFinished(BillingResult billingResult) {
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      // Response code 0 is BillingClient's OK code.
      if (billingResult.getResponseCode() == 0) {
         this.activity.checkCached();
      }

   }
}
