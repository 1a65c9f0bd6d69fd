/*
 * Waits for the billing connection and then, only if setup returned response code 0 (OK), asks
 * PurchaseManager to query yearly purchases; a disconnect is ignored.
 */
package com.example.imr.yldownloader.ads;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class YearlyBillingListener implements BillingClientStateListener {
    final PurchaseManager manager;

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            this.manager.queryPurchaseYearly();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    public YearlyBillingListener(PurchaseManager purchaseManager) {
        this.manager = purchaseManager;
    }
}
