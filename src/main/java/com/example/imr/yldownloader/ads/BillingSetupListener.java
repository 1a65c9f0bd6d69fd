package com.example.imr.yldownloader.ads;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Purchases are queried only after a successful setup; any other response code does nothing.
 */
public final class BillingSetupListener implements BillingClientStateListener {

    // Making a ref of manager class
    final PurchaseManager manager;

    public BillingSetupListener(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

        // check response code = 0 that indicates success
        if (billingResult.getResponseCode() == 0) {

            // query purchases using queryPurchase()
            manager.queryPurchase();
        }
    }

    /**
     * A lost connection is not acted on here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
