/*
 * Once billing setup succeeds, queries the details of the single lifetime in-app product and
 * stores its price as display text in SharePrefs. The price of the first returned SkuDetails is
 * split into a currency part and a number. The saved text is the currency part, then the number as
 * a double, then "/lifetime".
 */
package com.example.imr.yldownloader.ads;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import app.res.StringRes;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class LifetimeBillingListener implements BillingClientStateListener {
    final Context context;
    final PurchaseManager manager;

    private static void storeLifetimePrice(final Context con, BillingResult billingResult1, List skuDetailsList) {
        String price;
        // Response code 0 is BillingResponseCode.OK; with any other code, or with no details,
        // nothing is stored.
        if (billingResult1.getResponseCode() != 0 || skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
        }
        SkuDetails skuDetails = (SkuDetails) skuDetailsList.get(0);
        price = skuDetails.getPrice();
        String obj = StringsKt.trim(price).toString();
        StringBuilder lifetimeAmount = new StringBuilder();
        StringBuilder costSymbol = new StringBuilder();
        int length = obj.length();
        int i = 0;
        // Split the price into its numeric part (digits and '.') and its currency symbol; ',' is dropped
        while (i < length) {
            // Digits and '.' go to the amount, ',' is skipped, and every other character, spaces
            // included, goes to the currency part; for "$1,299.50" the amount is "1299.50" and the
            // currency part is "$".
            if (!Character.isDigit(obj.charAt(i))) {
                String valueOf = String.valueOf(obj.charAt(i));
                if (valueOf.equals(",")) {
                    i++;
                    continue;
                }
                if (!valueOf.equals(".")) {
                    costSymbol.append(obj.charAt(i));
                    i++;
                    continue;
                }
            }
            lifetimeAmount.append(obj.charAt(i));
            i++;
        }
        String sb = lifetimeAmount.toString();
        // Double.parseDouble reformats the amount, so "$1,299.50" is stored as "$1299.5/lifetime"
        // and "€5" as "€5.0/lifetime"; an empty amount or one with two dots makes it throw
        // NumberFormatException.
        new SharePrefs(con).setIN_APP_LIFETIME_PRICE_CONSOLE(costSymbol + "" + Double.parseDouble(sb) + "/lifetime");
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            try {
                ArrayList arrayList = new ArrayList();
                arrayList.add(this.context.getString(StringRes.remove_ads_product_id_lifetime));
                SkuDetailsParams.Builder m_2var = SkuDetailsParams.newBuilder();
                m_2var.setSkusList(new ArrayList(arrayList));
                // Type "inapp" queries one-time products, unlike the subscription query in
                // BillingPurchaseHandler.
                m_2var.setType("inapp");
                BillingClient billingClient = this.manager.billingClient;
                SkuDetailsParams skuDetailsParams = m_2var.build();
                final Context context = this.context;
                // The result arrives asynchronously, outside this try block, and only the context
                // is captured because the price goes to SharePrefs rather than to the manager.
                billingClient.querySkuDetailsAsync(skuDetailsParams, (detailsResult, detailsList) -> onSkuDetailsResult(context, detailsResult, (ArrayList) detailsList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public LifetimeBillingListener(Context context2, PurchaseManager purchaseManager) {
        this.context = context2;
        this.manager = purchaseManager;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    public static void onSkuDetailsResult(final Context con, BillingResult billingResult1, ArrayList skuDetailsList) {
        storeLifetimePrice(con, billingResult1, skuDetailsList);
    }
}
