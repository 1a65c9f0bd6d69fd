/*
 * Connects Play Billing callbacks to the purchase code. One object can serve as both the
 * purchases-updated listener and a SKU details listener. Each callback hands the bound
 * PurchaseManager, the billing result and the list to a static handler, so those handlers keep no
 * listener state of their own.
 */
package com.example.imr.yldownloader.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class BillingCallbackAdapter implements PurchasesUpdatedListener, SkuDetailsResponseListener {
    public final PurchaseManager owner;

    public BillingCallbackAdapter(PurchaseManager purchaseManager) {
        this.owner = purchaseManager;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        PurchaseManager.purchasesUpdatedListener$lambda$0(owner, billingResult, purchases);
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsResult) {
        BillingPurchaseHandler.onSkuDetailsResult(owner, billingResult, skuDetailsResult);
    }
}
