/*
 * Drives Google Play Billing for ad-removal products: a lifetime one-time product and monthly and
 * yearly subscriptions. An init method stores the activity and context, creates preferences,
 * builds a BillingClient wired to the shared purchases listener and connects it through a listener
 * object. The query methods look up a product id taken from string resources, and their result
 * callbacks launch the purchase flow on the stored activity. Completed purchases are acknowledged,
 * and an OK or already-owned acknowledgement turns ads off in preferences. Each init or price
 * method replaces the client and the fields it sets, so the latest call wins.
 */
package com.example.imr.yldownloader.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.imr.yldownloader.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PurchaseManager {

    /**
     * Built once per instance and attached to every client this class builds, so all purchase
     * updates come back through the same adapter bound to this manager.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = new BillingCallbackAdapter(this);

    /**
     * Created by the init methods and read only when an acknowledgement result comes back; a null
     * value there throws in the OK and already-owned branches.
     */
    private SharePrefs preferenceManager;

    /**
     * Replaced by every init and price method; all query and acknowledge paths use whichever
     * client was built last.
     */
    BillingClient billingClient;
    /**
     * Set only by the init methods; needed to launch the billing flow and used as the toast
     * context for acknowledgement results.
     */
    private Activity activity;
    /**
     * Set by every init and price method; used for product-id strings, messages and toasts.
     */
    private Context context;
    /**
     * Sends the purchase token to Play for acknowledgement; the outcome arrives asynchronously in
     * acknowledgePurchase$lambda$4, and a null client means no init call came first, so it throws.
     */
    private void acknowledgePurchase(String purchaseToken) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, result -> acknowledgePurchase$lambda$4(this, result));
    }

    /**
     * Maps the acknowledgement response code to a reaction. Codes follow BillingResponseCode: -3
     * timeout, -1 disconnected, 0 OK, 1 user cancelled, 2 service unavailable, 3 billing
     * unavailable, 7 already owned, 8 not owned. Toasts use the short duration (0).
     */
    public static final void acknowledgePurchase$lambda$4(PurchaseManager purchaseManager, BillingResult billingResult) {
        int alreadyOwnedRes;
        int itemNotOwnedRes;
        int unavailableRes;
        Intrinsics.checkNotNullParameter(purchaseManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        switch (billingResult.getResponseCode()) {
            case -3:
                Toast.makeText(purchaseManager.activity, purchaseManager.context.getString(R.string.service_timeout), 0).show();
                return;
            case -1:
                Toast.makeText(purchaseManager.activity, purchaseManager.context.getString(R.string.service_disconnected), 0).show();
                return;
            // OK means the purchase is now acknowledged, so ads are switched off without any
            // message.
            case 0:
                SharePrefs preferenceManager = purchaseManager.preferenceManager;
                if (preferenceManager != null) {
                    preferenceManager.setShowAds(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                    throw null;
                }
            case 1:
                Toast.makeText(purchaseManager.activity, purchaseManager.context.getString(R.string.user_cancelled), 0).show();
                return;
            case 2:
                Toast.makeText(purchaseManager.activity, purchaseManager.context.getString(R.string.service_unavailable), 0).show();
                return;
            case 3:
                Activity activity = purchaseManager.activity;
                Context context = purchaseManager.context;
                unavailableRes = R.string.billing_unavailable;
                Toast.makeText(activity, context.getString(unavailableRes), 0).show();
                return;
            // Unlisted codes such as 4, 5 or 6 end with no message; the default sits before cases
            // 7 and 8, but switch matching is by value, so those codes still reach their own
            // branches.
            default:
                return;
            // Already owned is treated like success: ads are turned off, and the user also sees a
            // note.
            case 7:
                SharePrefs preferenceManager2 = purchaseManager.preferenceManager;
                if (preferenceManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                    throw null;
                }
                preferenceManager2.setShowAds(false);
                Activity activity2 = purchaseManager.activity;
                Context context2 = purchaseManager.context;
                alreadyOwnedRes = R.string.already_owned;
                Toast.makeText(activity2, context2.getString(alreadyOwnedRes), 0).show();
                return;
            case 8:
                Activity activity3 = purchaseManager.activity;
                Context context3 = purchaseManager.context;
                itemNotOwnedRes = R.string.item_not_owned;
                Toast.makeText(activity3, context3.getString(itemNotOwnedRes), 0).show();
                return;
        }
    }

    /**
     * Acknowledges only purchases in the PURCHASED state that are not yet acknowledged; pending
     * purchases and already acknowledged ones are left alone, so a repeated update for the same
     * purchase sends no second acknowledgement.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                String purchaseToken = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
                acknowledgePurchase(purchaseToken);
            }
        }
    }

    /**
     * Handles a purchases-updated result: only an OK code (0) with a non-null list is processed,
     * each purchase in turn; a cancelled or failed update, or a null list, does nothing.
     */
    public static final void purchasesUpdatedListener$lambda$0(PurchaseManager purchaseManager, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(purchaseManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0 && list != null) {
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                purchaseManager.handlePurchase(purchase);
            }
        }
    }

    /**
     * Looks up the lifetime product whose id is held in the remove_ads_product_id_lifetime string.
     * The one-slot array is handed to the query listener so the result callback can store the
     * chosen SkuDetails in it.
     */
    final void queryPurchase() {
        SkuDetails[] skuDetailsArr = new SkuDetails[1];
        // The uninitialized-field exceptions below are thrown inside this try, so a missing
        // context or client only prints a stack trace and no query is sent.
        try {
            ArrayList skuList = new ArrayList();
            Context context = this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            skuList.add(context.getString(R.string.remove_ads_product_id_lifetime));
            final SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
            skuDetailsParams.setSkusList(new ArrayList<>(skuList));
            // "inapp" asks for a one-time product, while the monthly and yearly queries ask for
            // "subs" subscriptions.
            skuDetailsParams.setType("inapp");
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new SkuQueryListener(skuDetailsArr, this, 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result callback for the lifetime query. The response code is not checked: a null or empty
     * list shows a long toast (duration 1) saying no product was found; otherwise the first entry
     * is stored in the holder and used to launch the purchase flow, whose later outcome reaches
     * the shared purchases listener.
     */
    public static final void queryPurchase$lambda$1(SkuDetails[] skuDetailsArr, PurchaseManager purchaseManager, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(skuDetailsArr, "$skuDetails");
        Intrinsics.checkNotNullParameter(purchaseManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (list == null || list.isEmpty()) {
            Context context = purchaseManager.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Toast.makeText(context, context.getString(R.string.no_product_found), 1).show();
            return;
        }
        // Only the first SkuDetails is used; a single id was queried.
        skuDetailsArr[0] = (SkuDetails) list.get(0);
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        SkuDetails skuDetails = skuDetailsArr[0];
        Intrinsics.checkNotNull(skuDetails);
        builder.setSkuDetails(skuDetails);
        final BillingFlowParams billingFlowParams = builder.build();
        BillingClient billingClient = purchaseManager.billingClient;
        if (billingClient != null) {

            Activity activity = purchaseManager.activity;
            // activity is set only by the init methods, so running this after only lifetimePrice
            // or monthlyAndYearlyPrice ends in this throw, which no try catches here.
            if (activity != null) {
                billingClient.launchBillingFlow(activity, billingFlowParams).getClass();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    /**
     * Same flow as queryPurchase for the remove_ads_product_id_monthly id, but queried as a
     * subscription and with 0 passed to the listener instead of 1.
     */
    final void queryPurchaseMonthly() {
        SkuDetails[] skuDetailsArr = new SkuDetails[1];
        try {
            ArrayList skuList = new ArrayList();
            Context context = this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            skuList.add(context.getString(R.string.remove_ads_product_id_monthly));
            final SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
            skuDetailsParams.setSkusList(new ArrayList<>(skuList));
            skuDetailsParams.setType("subs");
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                // Like the lifetime query, any exception before or during this call is caught
                // below and only printed.
                billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new SkuQueryListener(skuDetailsArr, this, 0));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result callback for the monthly query; its steps match the lifetime callback step for step,
     * so the three callbacks have to be changed together to stay alike.
     */
    public static final void queryPurchaseMonthly$lambda$2(SkuDetails[] skuDetailsArr, PurchaseManager purchaseManager, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(skuDetailsArr, "$skuDetails");
        Intrinsics.checkNotNullParameter(purchaseManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // No product found shows a long toast and no purchase flow starts.
        if (list == null || list.isEmpty()) {
            Context context = purchaseManager.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Toast.makeText(context, context.getString(R.string.no_product_found), 1).show();
            return;
        }
        skuDetailsArr[0] = (SkuDetails) list.get(0);
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        SkuDetails skuDetails = skuDetailsArr[0];
        Intrinsics.checkNotNull(skuDetails);
        builder.setSkuDetails(skuDetails);
        final BillingFlowParams billingFlowParams = builder.build();
        BillingClient billingClient = purchaseManager.billingClient;
        if (billingClient != null) {

            Activity activity = purchaseManager.activity;
            // A missing activity throws here, with no catch around it.
            if (activity != null) {
                billingClient.launchBillingFlow(activity, billingFlowParams).getClass();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    /**
     * Same flow as queryPurchaseMonthly for the remove_ads_product_id_yearly id, with 2 passed to
     * the listener.
     */
    final void queryPurchaseYearly() {
        SkuDetails[] skuDetailsArr = new SkuDetails[1];
        try {
            ArrayList skuList = new ArrayList();
            Context context = this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            skuList.add(context.getString(R.string.remove_ads_product_id_yearly));
            final SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
            skuDetailsParams.setSkusList(new ArrayList<>(skuList));
            skuDetailsParams.setType("subs");
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new SkuQueryListener(skuDetailsArr, this, 2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result callback for the yearly query, matching the other two callbacks; an empty or null
     * list shows the no-product toast.
     */
    public static final void queryPurchaseYearly$lambda$3(SkuDetails[] skuDetailsArr, PurchaseManager purchaseManager, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(skuDetailsArr, "$skuDetails");
        Intrinsics.checkNotNullParameter(purchaseManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (list == null || list.isEmpty()) {
            Context context = purchaseManager.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Toast.makeText(context, context.getString(R.string.no_product_found), 1).show();
            return;
        }
        skuDetailsArr[0] = (SkuDetails) list.get(0);
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        SkuDetails skuDetails = skuDetailsArr[0];
        Intrinsics.checkNotNull(skuDetails);
        builder.setSkuDetails(skuDetails);
        BillingFlowParams billingFlowParams = builder.build();
        BillingClient billingClient = purchaseManager.billingClient;
        if (billingClient != null) {
            Activity activity = purchaseManager.activity;
            if (activity != null) {
                // Launches the subscription purchase on the stored activity; the result of the
                // launch call itself is not inspected.
                billingClient.launchBillingFlow(activity, billingFlowParams).getClass();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    /**
     * Turns two store price strings into display strings saved in preferences: list[0] as the
     * monthly price and list[1] as the yearly price, so the list needs at least two entries. The
     * currency text comes only from the monthly price. Example: monthly "$4.99" gives currency "$"
     * and 4.99, saved as "$4.99/monthly"; yearly "$39.90" gives 39.9, saved as "$39.9/yearly".
     */
    final void setValues(List<? extends SkuDetails> list) {
        String monthlyPrice = list.get(0).getPrice();
        Intrinsics.checkNotNullExpressionValue(monthlyPrice, "list[0].price");
        String trimmedMonthlyPrice = StringsKt.trim(monthlyPrice).toString();
        StringBuilder currency = new StringBuilder();
        StringBuilder monthlyAmount = new StringBuilder();
        int length = trimmedMonthlyPrice.length();
        // digits and '.' form the amount, commas are dropped, anything else is the currency
        for (int i = 0; i < length; i++) {
            // Example: "₹1,299.00" gives amount "1299.00" and currency "₹"; a space inside the
            // string, as in "US$ 4.99", also lands in the currency text.
            if (Character.isDigit(trimmedMonthlyPrice.charAt(i)) || Intrinsics.areEqual(String.valueOf(trimmedMonthlyPrice.charAt(i)), ".")) {
                monthlyAmount.append(trimmedMonthlyPrice.charAt(i));
            } else if (!Intrinsics.areEqual(String.valueOf(trimmedMonthlyPrice.charAt(i)), ",")) {
                currency.append(trimmedMonthlyPrice.charAt(i));
            }
        }
        String monthlyText = monthlyAmount.toString();
        Intrinsics.checkNotNullExpressionValue(monthlyText, "monthlyAmount.toString()");
        // A price with no digits leaves an empty amount, and Double.parseDouble then throws
        // NumberFormatException.
        double parseDouble = Double.parseDouble(monthlyText);
        String yearlyPrice = list.get(1).getPrice();
        Intrinsics.checkNotNullExpressionValue(yearlyPrice, "list[1].price");
        String trimmedYearlyPrice = StringsKt.trim(yearlyPrice).toString();
        StringBuilder yearlyAmount = new StringBuilder();
        int length2 = trimmedYearlyPrice.length();
        // Unlike the monthly loop, commas and every other character are simply skipped here, since
        // the currency is reused from the monthly price.
        for (int i = 0; i < length2; i++) {
            if (Character.isDigit(trimmedYearlyPrice.charAt(i)) || Intrinsics.areEqual(String.valueOf(trimmedYearlyPrice.charAt(i)), ".")) {
                yearlyAmount.append(trimmedYearlyPrice.charAt(i));
            }
        }
        String yearlyText = yearlyAmount.toString();
        Intrinsics.checkNotNullExpressionValue(yearlyText, "yearlyAmount.toString()");
        double parseDouble2 = Double.parseDouble(yearlyText);
        // Doubles print with at least one decimal, so an amount of "5" is saved as "$5.0/monthly".
        new SharePrefs(this.context).setIN_APP_MONTHLY_PRICE_CONSOLE(currency.toString() + parseDouble + "/monthly");
        new SharePrefs(this.context).setIN_APP_YEARLY_PRICE_CONSOLE(currency.toString() + parseDouble2 + "/yearly");
    }

    /**
     * Prepares the lifetime purchase: stores activity, context and preferences, then builds a
     * client on the activity with pending purchases enabled and the shared purchases listener, and
     * connects it through BillingSetupListener.
     */
    public final void initPurchase(Activity activity, Context context) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = activity;
        this.context = context;
        // Preferences must exist before an acknowledgement result arrives, since its OK and
        // already-owned branches write to them.
        preferenceManager = new SharePrefs(context);
        PurchasesUpdatedListener purchasesUpdatedListener = this.purchasesUpdatedListener;
        BillingClient build = BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        this.billingClient = build;
        // The connection is started only when the newly built client reports that it is not ready.
        if (!build.isReady()) {
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                billingClient.startConnection(new BillingSetupListener(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        }
    }

    /**
     * Monthly variant: unlike initPurchase, the client is built on the context and connected
     * without the readiness check, through MonthlyBillingListener.
     */
    public final void initPurchaseMonthly(Activity activity, Context context) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = activity;
        this.context = context;
        preferenceManager = new SharePrefs(context);
        PurchasesUpdatedListener purchasesUpdatedListener = this.purchasesUpdatedListener;
        BillingClient build = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient = build;
        build.startConnection(new MonthlyBillingListener(this));
    }

    /**
     * Yearly variant, the same as the monthly one except that preferences are built from the
     * activity and YearlyBillingListener handles the connection.
     */
    public final void initPurchaseYearly(Activity activity, Context context) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = activity;
        this.context = context;
        preferenceManager = new SharePrefs(activity);
        PurchasesUpdatedListener purchasesUpdatedListener = this.purchasesUpdatedListener;
        BillingClient build = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient = build;
        build.startConnection(new YearlyBillingListener(this));
    }

    /**
     * Builds a fresh client for price lookups, connected through LifetimeBillingListener; it sets
     * only context and client, leaving activity and preferences as earlier init calls left them.
     */
    public final void lifetimePrice(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        PurchasesUpdatedListener purchasesUpdatedListener = this.purchasesUpdatedListener;
        BillingClient build = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient = build;
        build.startConnection(new LifetimeBillingListener(context, this));
    }

    /**
     * Same as lifetimePrice but connects through BillingPurchaseHandler, which also receives the
     * context.
     */
    public final void monthlyAndYearlyPrice(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        PurchasesUpdatedListener purchasesUpdatedListener = this.purchasesUpdatedListener;
        BillingClient build = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient = build;
        build.startConnection(new BillingPurchaseHandler(context, this));
    }
}
