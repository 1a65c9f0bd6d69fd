package com.example.imr.yldownloader.ads;

import android.content.Context;

import app.res.StringRes;
import l5.BillingClient;
import l5.BillingClientStateListener;
import l5.BillingResult;
import l5.m_2;
import m6.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Once billing setup succeeds, fetches SKU details for the monthly and yearly subscriptions and
 * passes them to PurchaseManager.
 */
public final class BillingPurchaseHandler implements BillingClientStateListener {
    final Context context;
    final PurchaseManager manager;

    private static void setSkuValues(final PurchaseManager purchaseManager, BillingResult billingResult1, List skuDetailsList) {
        // setValues is reached only with response code 0 and a non-empty list. Otherwise the
        // manager's values stay unchanged.
        if (billingResult1.a != 0 || skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
        }
        purchaseManager.setValues(skuDetailsList);
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        if (billingResult.a == 0) {
            try {
                ArrayList arrayList = new ArrayList();
                arrayList.add(this.context.getString(StringRes.remove_ads_product_id_monthly));
                arrayList.add(this.context.getString(StringRes.remove_ads_product_id_yearly));
                m_2 m_2var = new m_2(0);
                m_2var.b = new ArrayList(arrayList);
                // Both product ids go in one query of type "subs", so a single callback delivers
                // them together.
                m_2var.a = "subs";
                BillingClient billingClient = this.manager.billingClient;
                b_2 skuDetailsParams = m_2var.a();
                final PurchaseManager purchaseManager = this.manager;
                billingClient.c(skuDetailsParams, (detailsResult, detailsList) -> onSkuDetailsResult(purchaseManager, detailsResult, (ArrayList) detailsList));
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

    public static void onSkuDetailsResult(PurchaseManager purchaseManager, BillingResult billingResult1, ArrayList skuDetailsList) {
        setSkuValues(purchaseManager, billingResult1, skuDetailsList);
    }
}
