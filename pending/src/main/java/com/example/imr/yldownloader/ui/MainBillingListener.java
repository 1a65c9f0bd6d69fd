package com.example.imr.yldownloader.ui;

import l5.e_2;

public final class MainBillingListener implements e_2 {
   final MainActivity activity;

   public MainBillingListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onBillingServiceDisconnected() {
   }

   @Override
   public void onBillingSetupFinished(l5.i_2 billingResult) {
      oa.i_2.o("billingResult", billingResult);
      if (billingResult.a == 0) {
         this.activity.checkCached();
      }

   }
}
