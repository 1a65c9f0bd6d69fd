package com.example.imr.yldownloader.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.g2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseManager {

    private final l5.l_2 purchasesUpdatedListener = new BillingCallbackAdapter(this);

    private SharePrefs preferenceManager;

    l5.c_2 billingClient;
    private Activity activity;
    private Context context;
    private void acknowledgePurchase(String purchaseToken) {
        new l5.a_2(0).a = purchaseToken;
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        l5.b_2 acknowledgePurchaseParams = new l5.b_2(0);
        acknowledgePurchaseParams.b = purchaseToken;
        l5.c_2 billingClient = this.billingClient;
        if (billingClient == null) {
            oa.i_2.U("billingClient");
            throw null;
        }
        BillingCallbackAdapter listener = new BillingCallbackAdapter(this);
        l5.d_2 client = (l5.d_2) billingClient;
        l5.i_2 result;
        g2_2 logEvent;
        if (!client.e()) {
            result = l5.t_2.l;
            logEvent = l5.r_2.a(2, 3, result);
        } else {
            int errorCode;
            if (TextUtils.isEmpty(acknowledgePurchaseParams.b)) {
                com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Please provide a valid purchase token.");
                result = l5.t_2.i;
                errorCode = 26;
            } else if (!client.l) {
                result = l5.t_2.b;
                errorCode = 27;
            } else {
                // the request runs asynchronously; a null result means it could not be scheduled
                if (client.j(new l5.p_2(client, acknowledgePurchaseParams, listener, 2), 30000L,
                        new androidx.appcompat.widget.j_2(client, listener, 13), client.f()) != null) {
                    return;
                }
                result = client.h();
                errorCode = 25;
            }
            logEvent = l5.r_2.a(errorCode, 3, result);
        }
        client.k(logEvent);
        acknowledgePurchase$lambda$4(this, result);
    }

    public static final void acknowledgePurchase$lambda$4(PurchaseManager purchaseManager, l5.i_2 billingResult) {
        int alreadyOwnedRes;
        int itemNotOwnedRes;
        int unavailableRes;
        oa.i_2.o("this$0", purchaseManager);
        oa.i_2.o("billingResult", billingResult);
        switch (billingResult.a) {
            case -3:
                Toast.makeText(purchaseManager.activity, purchaseManager.context.getString(p6.e_2.service_timeout), 0).show();
                return;
            case -1:
                Toast.makeText(purchaseManager.activity, purchaseManager.context.getString(p6.e_2.service_disconnected), 0).show();
                return;
            case 0:
                SharePrefs preferenceManager = purchaseManager.preferenceManager;
                if (preferenceManager != null) {
                    preferenceManager.setShowAds(false);
                    return;
                } else {
                    oa.i_2.U("preferenceManager");
                    throw null;
                }
            case 1:
                Toast.makeText(purchaseManager.activity, purchaseManager.context.getString(p6.e_2.user_cancelled), 0).show();
                return;
            case 2:
                Toast.makeText(purchaseManager.activity, purchaseManager.context.getString(p6.e_2.service_unavailable), 0).show();
                return;
            case 3:
                Activity activity = purchaseManager.activity;
                Context context = purchaseManager.context;
                unavailableRes = p6.e_2.billing_unavailable;
                Toast.makeText(activity, context.getString(unavailableRes), 0).show();
                return;
            default:
                return;
            case 7:
                SharePrefs preferenceManager2 = purchaseManager.preferenceManager;
                if (preferenceManager2 == null) {
                    oa.i_2.U("preferenceManager");
                    throw null;
                }
                preferenceManager2.setShowAds(false);
                Activity activity2 = purchaseManager.activity;
                Context context2 = purchaseManager.context;
                alreadyOwnedRes = p6.e_2.already_owned;
                Toast.makeText(activity2, context2.getString(alreadyOwnedRes), 0).show();
                return;
            case 8:
                Activity activity3 = purchaseManager.activity;
                Context context3 = purchaseManager.context;
                itemNotOwnedRes = p6.e_2.item_not_owned;
                Toast.makeText(activity3, context3.getString(itemNotOwnedRes), 0).show();
                return;
        }
    }

    private void handlePurchase(Purchase purchase) {
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            if (!purchase.c.optBoolean("acknowledged", true)) {
                JSONObject purchaseData = purchase.c;
                if ((new l5.a_2(0).a = purchaseData.optString("token", purchaseData.optString("purchaseToken"))) == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                oa.i_2.n("purchase.purchaseToken", purchaseToken);
                acknowledgePurchase(purchaseToken);
            }
        }
    }

    public static final void purchasesUpdatedListener$lambda$0(PurchaseManager purchaseManager, l5.i_2 billingResult, List list) {
        oa.i_2.o("this$0", purchaseManager);
        oa.i_2.o("billingResult", billingResult);
        if (billingResult.a == 0 && list != null) {
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                oa.i_2.n("purchase", purchase);
                purchaseManager.handlePurchase(purchase);
            }
        }
    }

    final void queryPurchase() {
        SkuDetails[] skuDetailsArr = new SkuDetails[1];
        try {
            ArrayList skuList = new ArrayList();
            Context context = this.context;
            if (context == null) {
                oa.i_2.U("context");
                throw null;
            }
            skuList.add(context.getString(p6.e_2.remove_ads_product_id_lifetime));
            final l5.m_2 skuDetailsParams = new l5.m_2(0);
            skuDetailsParams.b = new ArrayList<>(skuList);
            skuDetailsParams.a = "inapp";
            l5.c_2 billingClient = this.billingClient;
            if (billingClient != null) {
                billingClient.c(skuDetailsParams.a(), new SkuDetailsResponseCallback(skuDetailsArr, this, 1));
            } else {
                oa.i_2.U("billingClient");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void queryPurchase$lambda$1(SkuDetails[] skuDetailsArr, PurchaseManager purchaseManager, l5.i_2 billingResult, List list) {
        oa.i_2.o("$skuDetails", skuDetailsArr);
        oa.i_2.o("this$0", purchaseManager);
        oa.i_2.o("billingResult", billingResult);
        if (list == null || list.isEmpty()) {
            Context context = purchaseManager.context;
            if (context == null) {
                oa.i_2.U("context");
                throw null;
            }
            Toast.makeText(context, context.getString(p6.e_2.no_product_found), 1).show();
            return;
        }
        skuDetailsArr[0] = (SkuDetails) list.get(0);
        i2.a_2 builder = new i2.a_2();
        SkuDetails skuDetails = skuDetailsArr[0];
        oa.i_2.m(skuDetails);
        ArrayList detailsList = new ArrayList();
        detailsList.add(skuDetails);
        builder.G = detailsList;
        final l5.h_2 billingFlowParams = builder.b();
        l5.c_2 billingClient = purchaseManager.billingClient;
        if (billingClient != null) {

            Activity activity = purchaseManager.activity;
            if (activity != null) {
                billingClient.a(activity, billingFlowParams).getClass();
            } else {
                oa.i_2.U("activity");
                throw null;
            }
        } else {
            oa.i_2.U("billingClient");
            throw null;
        }
    }

    final void queryPurchaseMonthly() {
        SkuDetails[] skuDetailsArr = new SkuDetails[1];
        try {
            ArrayList skuList = new ArrayList();
            Context context = this.context;
            if (context == null) {
                oa.i_2.U("context");
                throw null;
            }
            skuList.add(context.getString(p6.e_2.remove_ads_product_id_monthly));
            final l5.m_2 skuDetailsParams = new l5.m_2(0);
            skuDetailsParams.b = new ArrayList<>(skuList);
            skuDetailsParams.a = "subs";
            l5.c_2 billingClient = this.billingClient;
            if (billingClient != null) {
                billingClient.c(skuDetailsParams.a(), new SkuDetailsResponseCallback(skuDetailsArr, this, 0));
            } else {
                oa.i_2.U("billingClient");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void queryPurchaseMonthly$lambda$2(SkuDetails[] skuDetailsArr, PurchaseManager purchaseManager, l5.i_2 billingResult, List list) {
        oa.i_2.o("$skuDetails", skuDetailsArr);
        oa.i_2.o("this$0", purchaseManager);
        oa.i_2.o("billingResult", billingResult);
        if (list == null || list.isEmpty()) {
            Context context = purchaseManager.context;
            if (context == null) {
                oa.i_2.U("context");
                throw null;
            }
            Toast.makeText(context, context.getString(p6.e_2.no_product_found), 1).show();
            return;
        }
        skuDetailsArr[0] = (SkuDetails) list.get(0);
        i2.a_2 builder = new i2.a_2();
        SkuDetails skuDetails = skuDetailsArr[0];
        oa.i_2.m(skuDetails);
        ArrayList detailsList = new ArrayList();
        detailsList.add(skuDetails);
        builder.G = detailsList;
        final l5.h_2 billingFlowParams = builder.b();
        l5.c_2 billingClient = purchaseManager.billingClient;
        if (billingClient != null) {

            Activity activity = purchaseManager.activity;
            if (activity != null) {
                billingClient.a(activity, billingFlowParams).getClass();
            } else {
                oa.i_2.U("activity");
                throw null;
            }
        } else {
            oa.i_2.U("billingClient");
            throw null;
        }
    }

    final void queryPurchaseYearly() {
        SkuDetails[] skuDetailsArr = new SkuDetails[1];
        try {
            ArrayList skuList = new ArrayList();
            Context context = this.context;
            if (context == null) {
                oa.i_2.U("context");
                throw null;
            }
            skuList.add(context.getString(p6.e_2.remove_ads_product_id_yearly));
            final l5.m_2 skuDetailsParams = new l5.m_2(0);
            skuDetailsParams.b = new ArrayList<>(skuList);
            skuDetailsParams.a = "subs";
            l5.c_2 billingClient = this.billingClient;
            if (billingClient != null) {
                billingClient.c(skuDetailsParams.a(), new SkuDetailsResponseCallback(skuDetailsArr, this, 2));
            } else {
                oa.i_2.U("billingClient");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void queryPurchaseYearly$lambda$3(SkuDetails[] skuDetailsArr, PurchaseManager purchaseManager, l5.i_2 billingResult, List list) {
        oa.i_2.o("$skuDetails", skuDetailsArr);
        oa.i_2.o("this$0", purchaseManager);
        oa.i_2.o("billingResult", billingResult);
        if (list == null || list.isEmpty()) {
            Context context = purchaseManager.context;
            if (context == null) {
                oa.i_2.U("context");
                throw null;
            }
            Toast.makeText(context, context.getString(p6.e_2.no_product_found), 1).show();
            return;
        }
        skuDetailsArr[0] = (SkuDetails) list.get(0);
        i2.a_2 builder = new i2.a_2();
        SkuDetails skuDetails = skuDetailsArr[0];
        oa.i_2.m(skuDetails);
        ArrayList detailsList = new ArrayList();
        detailsList.add(skuDetails);
        builder.G = detailsList;
        l5.h_2 billingFlowParams = builder.b();
        l5.c_2 billingClient = purchaseManager.billingClient;
        if (billingClient != null) {
            Activity activity = purchaseManager.activity;
            if (activity != null) {
                billingClient.a(activity, billingFlowParams).getClass();
            } else {
                oa.i_2.U("activity");
                throw null;
            }
        } else {
            oa.i_2.U("billingClient");
            throw null;
        }
    }

    final void setValues(List<? extends SkuDetails> list) {
        String monthlyPrice = list.get(0).b.optString("price");
        oa.i_2.n("list[0].price", monthlyPrice);
        String trimmedMonthlyPrice = md.h_2.E0(monthlyPrice).toString();
        StringBuilder currency = new StringBuilder();
        StringBuilder monthlyAmount = new StringBuilder();
        int length = trimmedMonthlyPrice.length();
        // digits and '.' form the amount, commas are dropped, anything else is the currency
        for (int i = 0; i < length; i++) {
            if (Character.isDigit(trimmedMonthlyPrice.charAt(i)) || oa.i_2.d(String.valueOf(trimmedMonthlyPrice.charAt(i)), ".")) {
                monthlyAmount.append(trimmedMonthlyPrice.charAt(i));
            } else if (!oa.i_2.d(String.valueOf(trimmedMonthlyPrice.charAt(i)), ",")) {
                currency.append(trimmedMonthlyPrice.charAt(i));
            }
        }
        String monthlyText = monthlyAmount.toString();
        oa.i_2.n("monthlyAmount.toString()", monthlyText);
        double parseDouble = Double.parseDouble(monthlyText);
        String yearlyPrice = list.get(1).b.optString("price");
        oa.i_2.n("list[1].price", yearlyPrice);
        String trimmedYearlyPrice = md.h_2.E0(yearlyPrice).toString();
        StringBuilder yearlyAmount = new StringBuilder();
        int length2 = trimmedYearlyPrice.length();
        for (int i = 0; i < length2; i++) {
            if (Character.isDigit(trimmedYearlyPrice.charAt(i)) || oa.i_2.d(String.valueOf(trimmedYearlyPrice.charAt(i)), ".")) {
                yearlyAmount.append(trimmedYearlyPrice.charAt(i));
            }
        }
        String yearlyText = yearlyAmount.toString();
        oa.i_2.n("yearlyAmount.toString()", yearlyText);
        double parseDouble2 = Double.parseDouble(yearlyText);
        new SharePrefs(this.context).setIN_APP_MONTHLY_PRICE_CONSOLE(((Object) currency) + parseDouble + "/monthly");
        new SharePrefs(this.context).setIN_APP_YEARLY_PRICE_CONSOLE(((Object) currency) + parseDouble2 + "/yearly");
    }

    public final void initPurchase(Activity activity, Context context) {
        oa.i_2.o("activity", activity);
        oa.i_2.o("context", context);
        this.activity = activity;
        this.context = context;
        preferenceManager = new SharePrefs(context);
        l5.l_2 purchasesUpdatedListener = this.purchasesUpdatedListener;
        l5.j_2 pendingPurchasesParams = new l5.j_2(false);
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!pendingPurchasesParams.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        l5.d_2 build = purchasesUpdatedListener != null
                ? new l5.d_2(pendingPurchasesParams, activity, purchasesUpdatedListener)
                : new l5.d_2(pendingPurchasesParams, activity);
        this.billingClient = build;
        if (!build.e()) {
            l5.c_2 billingClient = this.billingClient;
            if (billingClient != null) {
                billingClient.d(new BillingSetupListener(this));
            } else {
                oa.i_2.U("billingClient");
                throw null;
            }
        }
    }

    public final void initPurchaseMonthly(Activity activity, Context context) {
        oa.i_2.o("activity", activity);
        oa.i_2.o("context", context);
        this.activity = activity;
        this.context = context;
        preferenceManager = new SharePrefs(context);
        l5.l_2 purchasesUpdatedListener = this.purchasesUpdatedListener;
        l5.j_2 pendingPurchasesParams = new l5.j_2(false);
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!pendingPurchasesParams.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        l5.d_2 build = purchasesUpdatedListener != null
                ? new l5.d_2(pendingPurchasesParams, context, purchasesUpdatedListener)
                : new l5.d_2(pendingPurchasesParams, context);
        billingClient = build;
        build.d(new MonthlyBillingListener(this));
    }

    public final void initPurchaseYearly(Activity activity, Context context) {
        oa.i_2.o("activity", activity);
        oa.i_2.o("context", context);
        this.activity = activity;
        this.context = context;
        preferenceManager = new SharePrefs(activity);
        l5.l_2 purchasesUpdatedListener = this.purchasesUpdatedListener;
        l5.j_2 pendingPurchasesParams = new l5.j_2(false);
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!pendingPurchasesParams.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        l5.d_2 build = purchasesUpdatedListener != null
                ? new l5.d_2(pendingPurchasesParams, context, purchasesUpdatedListener)
                : new l5.d_2(pendingPurchasesParams, context);
        billingClient = build;
        build.d(new YearlyBillingListener(this));
    }

    public final void lifetimePrice(Context context) {
        oa.i_2.o("context", context);
        this.context = context;
        l5.l_2 purchasesUpdatedListener = this.purchasesUpdatedListener;
        l5.j_2 pendingPurchasesParams = new l5.j_2(false);
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!pendingPurchasesParams.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        l5.d_2 build = purchasesUpdatedListener != null
                ? new l5.d_2(pendingPurchasesParams, context, purchasesUpdatedListener)
                : new l5.d_2(pendingPurchasesParams, context);
        billingClient = build;
        build.d(new LifetimeBillingListener(context, this));
    }

    public final void monthlyAndYearlyPrice(Context context) {
        oa.i_2.o("context", context);
        this.context = context;
        l5.l_2 purchasesUpdatedListener = this.purchasesUpdatedListener;
        l5.j_2 pendingPurchasesParams = new l5.j_2(false);
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!pendingPurchasesParams.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        l5.d_2 build = purchasesUpdatedListener != null
                ?new l5.d_2(pendingPurchasesParams, context, purchasesUpdatedListener)
                : new l5.d_2(pendingPurchasesParams, context);
        billingClient = build;
        build.d(new SubscriptionBillingListener(context, this));
    }
}
