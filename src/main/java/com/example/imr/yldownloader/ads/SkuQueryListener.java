/*
 * Routes a SKU details response to one of three PurchaseManager handlers. The handler is chosen by
 * the index given at construction, and it receives the SkuDetails array and the owner passed in
 * here.
 */
package com.example.imr.yldownloader.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuQueryListener implements SkuDetailsResponseListener {
    public final int selector;
    public final SkuDetails[] skuDetails;
    public final PurchaseManager owner;

    public SkuQueryListener(SkuDetails[] skuDetails, PurchaseManager mainActivity, int index) {
        this.selector = index;
        this.skuDetails = skuDetails;
        this.owner = mainActivity;
    }

    // selector picks which product query this response belongs to
    @Override
    public final void onSkuDetailsResponse(BillingResult result, List products) {
        // 0 goes to the monthly handler and 1 to queryPurchase's handler. Every other value, for
        // example 2 or -1, goes to the yearly handler.
        switch (selector) {
            case 0:
                PurchaseManager.queryPurchaseMonthly$lambda$2(skuDetails, owner, result, products);
                break;
            case 1:
                PurchaseManager.queryPurchase$lambda$1(skuDetails, owner, result, products);
                break;
            default:
                PurchaseManager.queryPurchaseYearly$lambda$3(skuDetails, owner, result, products);
                break;
        }
    }

}
