/*
 * Once the billing connection reports success, asks Play Billing for the details of two
 * subscription products whose ids come from string resources. A successful, non-empty result is
 * handed to PurchaseManager.setValues. Failures, empty answers and disconnections change nothing.
 */
package com.example.imr.yldownloader.ads;

import android.content.Context;

import app.res.StringRes;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public final class BillingPurchaseHandler implements BillingClientStateListener {
    final Context context;
    final PurchaseManager manager;

    private static void setSkuValues(final PurchaseManager purchaseManager, BillingResult billingResult1, List skuDetailsList) {
        // Response code 0 is BillingResponseCode.OK; any other code, a null list or an empty list
        // leaves PurchaseManager untouched.
        if (billingResult1.getResponseCode() != 0 || skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
        }
        purchaseManager.setValues(skuDetailsList);
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            try {
                ArrayList arrayList = new ArrayList();
                arrayList.add(this.context.getString(StringRes.remove_ads_product_id_monthly));
                arrayList.add(this.context.getString(StringRes.remove_ads_product_id_yearly));
                SkuDetailsParams.Builder m_2var = SkuDetailsParams.newBuilder();
                // Type "subs" restricts the query to subscriptions, so only subscription products
                // with the monthly and yearly ids are returned.
                m_2var.setSkusList(new ArrayList(arrayList));
                m_2var.setType("subs");
                BillingClient billingClient = this.manager.billingClient;
                SkuDetailsParams skuDetailsParams = m_2var.build();
                final PurchaseManager purchaseManager = this.manager;
                // The query answers asynchronously, so the catch below only covers building and
                // sending the request, not the handling of its result.
                billingClient.querySkuDetailsAsync(skuDetailsParams, (detailsResult, detailsList) -> onSkuDetailsResult(purchaseManager, detailsResult, (ArrayList) detailsList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public BillingPurchaseHandler(Context context2, PurchaseManager purchaseManager) {
        this.context = context2;
        this.manager = purchaseManager;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    /**
     * Static entry point used by the query callback; it only forwards to setSkuValues.
     */
    public static void onSkuDetailsResult(PurchaseManager purchaseManager, BillingResult billingResult1, List skuDetailsList) {
        setSkuValues(purchaseManager, billingResult1, skuDetailsList);
    }
}
