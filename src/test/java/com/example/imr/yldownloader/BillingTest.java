/*
 * Robolectric tests of remove-ads billing in MainActivity and PurchaseManager where no store app
 * is present. They open the plans dialog from prices already stored in SharePrefs, or call the
 * billing listeners and static handlers directly with BillingResult codes, Purchase JSON and
 * SkuDetails JSON built here. Results are read from toasts and from the showAds flag, which is
 * true until a purchase is confirmed. setUp builds MainActivity fresh for each test and idles five
 * seconds so that its start-up work has run before the test begins.
 */
package com.example.imr.yldownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.example.imr.yldownloader.ads.BillingCallbackAdapter;
import com.example.imr.yldownloader.ads.BillingPurchaseHandler;
import com.example.imr.yldownloader.ads.LifetimeBillingListener;
import com.example.imr.yldownloader.ads.PurchaseManager;
import com.example.imr.yldownloader.ads.SharePrefs;
import com.example.imr.yldownloader.ads.SkuQueryListener;
import com.example.imr.yldownloader.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Rebuilt in setUp for each test, so no dialog or billing client carries over between tests.
     */
    private MainActivity main;
    /**
     * Reads and writes the same preferences the activity uses, which is how the tests observe the
     * showAds flag and the stored prices.
     */
    private SharePrefs prefs;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        prefs = new SharePrefs(main);
    }

    /**
     * The console prices must be stored before llRemoveAds is clicked, because the dialog shows
     * the values it reads while it is being built; the dialog returned is the most recent one
     * shown.
     */
    private Dialog openPlans() {
        prefs.setIN_APP_MONTHLY_PRICE_CONSOLE("$4.99/monthly");
        prefs.setIN_APP_YEARLY_PRICE_CONSOLE("$29.99/yearly");
        prefs.setIN_APP_LIFETIME_PRICE_CONSOLE("$59.99/lifetime");
        main.findViewById(R.id.llRemoveAds).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A plan counts as selected when its button background was created from inapp_selected_button
     * and all of its labels are white; assertUnselected checks inapp_unselected_button and
     * text_color instead.
     */
    private void assertSelected(Dialog d, int button, int... texts) {
        assertEquals(R.drawable.inapp_selected_button, shadowOf(d.findViewById(button).getBackground()).getCreatedFromResId());
        for (int t : texts) {
            assertEquals(ContextCompat.getColor(main, R.color.white), ((TextView) d.findViewById(t)).getCurrentTextColor());
        }
    }

    private void assertUnselected(Dialog d, int button, int... texts) {
        assertEquals(R.drawable.inapp_unselected_button, shadowOf(d.findViewById(button).getBackground()).getCreatedFromResId());
        for (int t : texts) {
            assertEquals(ContextCompat.getColor(main, R.color.text_color), ((TextView) d.findViewById(t)).getCurrentTextColor());
        }
    }

    /**
     * Only purchaseState and acknowledged vary between calls; the product, the token "tok" and the
     * signature are fixed.
     */
    private static Purchase purchase(int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.example.imr.yldownloader\",\"productId\":\"remove_ads\","
                + "\"purchaseTime\":1,\"purchaseState\":" + state + ",\"purchaseToken\":\"tok\",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    /**
     * Builds a subscription product whose price field is the given string, which is the value the
     * price handlers format.
     */
    private static SkuDetails sku(String id, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price + "\"}");
    }

    /**
     * Only the response code is set, e.g. 0 OK, 1 USER_CANCELED, 2 SERVICE_UNAVAILABLE, 3
     * BILLING_UNAVAILABLE, 7 ITEM_ALREADY_OWNED.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void removeAdsShowsThreePlansWithStoredPricesAndSelectionMoves() {
        // The three labels must show the stored strings as they are, with the period suffix
        // already included.
        Dialog d = openPlans();
        assertTrue(d.isShowing());
        assertEquals("$4.99/monthly", ((TextView) d.findViewById(R.id.tvMonthlyPrice)).getText().toString());
        assertEquals("$29.99/yearly", ((TextView) d.findViewById(R.id.tvYearlyPrice)).getText().toString());
        assertEquals("$59.99/lifetime", ((TextView) d.findViewById(R.id.tvLifetimePrice)).getText().toString());

        // The clicks go monthly, then lifetime, then yearly, so each move takes the selection away
        // from a different plan and leaves exactly one selected.
        d.findViewById(R.id.btnMonthly).performClick();
        assertSelected(d, R.id.btnMonthly, R.id.tvMonthly, R.id.tvMonthlyPrice);
        assertUnselected(d, R.id.btnYearly, R.id.tvYearly, R.id.tvYearlyPrice);
        assertUnselected(d, R.id.btnLifetime, R.id.tvLifetime, R.id.tvLifetimePrice);

        d.findViewById(R.id.btnLifetime).performClick();
        assertSelected(d, R.id.btnLifetime, R.id.tvLifetime, R.id.tvLifetimePrice);
        assertUnselected(d, R.id.btnMonthly, R.id.tvMonthly, R.id.tvMonthlyPrice);
        assertUnselected(d, R.id.btnYearly, R.id.tvYearly, R.id.tvYearlyPrice);

        d.findViewById(R.id.btnYearly).performClick();
        assertSelected(d, R.id.btnYearly, R.id.tvYearly, R.id.tvYearlyPrice);
        assertUnselected(d, R.id.btnMonthly, R.id.tvMonthly, R.id.tvMonthlyPrice);
        assertUnselected(d, R.id.btnLifetime, R.id.tvLifetime, R.id.tvLifetimePrice);

        d.findViewById(R.id.ivClose).performClick();
        assertFalse(d.isShowing());
    }

    /**
     * Counts the receivers registered for the billing PURCHASES_UPDATED action; the test treats
     * each one as a billing client that began connecting.
     */
    private int billingConnections() {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(main.getApplication()).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction("com.android.vending.billing.PURCHASES_UPDATED")) n++;
        }
        return n;
    }

    /**
     * Idles five seconds of main-looper time so posted billing callbacks run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    @Test
    public void purchaseWithoutStoreStartsRealBillingAndLeavesAppUnpaid() {
        Dialog d = openPlans();
        int connections = billingConnections();
        // Each purchase click must add exactly one new connection, as ++connections expects; if a
        // client were reused, or more than one were opened, the count would not match.
        for (int plan : new int[] {R.id.btnYearly, R.id.btnMonthly, R.id.btnLifetime}) {
            d.findViewById(plan).performClick();
            d.findViewById(R.id.btnPurchase).performClick();
            idle();
            assertEquals(++connections, billingConnections());
        }
        // setup answers BILLING_UNAVAILABLE; the setup listeners ignore it, so no message
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(d.isShowing());
        // The dialog stays open and ads stay on, since no purchase could finish.
        assertTrue(prefs.getShowAds());
    }

    @Test
    public void productQueryAnswers() throws Exception {
        PurchaseManager pm = new PurchaseManager();
        pm.initPurchaseYearly(main, main);
        idle();
        // A listener with selector 2 that receives one product gives no toast and leaves ads on,
        // as nothing was bought.
        SkuDetails sku = new SkuDetails("{\"productId\":\"remove_ads_yearly\",\"type\":\"subs\",\"price\":\"$29.99\"}");
        new SkuQueryListener(new SkuDetails[1], pm, 2).onSkuDetailsResponse(result(0), Collections.singletonList(sku));
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(prefs.getShowAds());
        // An empty product list gives one no_product_found toast for each of the selectors 0, 1
        // and 2, so there are three toasts in all.
        for (int selector = 0; selector < 3; selector++) {
            new SkuQueryListener(new SkuDetails[1], pm, selector).onSkuDetailsResponse(result(0), new ArrayList<SkuDetails>());
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.no_product_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchasedResultRemovesAdsOnlyOnceAcknowledged() throws Exception {
        PurchaseManager pm = new PurchaseManager();
        pm.initPurchase(main, main);
        idle();
        // A successful update with an unacknowledged purchase (state 0) does not remove ads on its
        // own; because the manager's client has no store to reach, it shows service_disconnected
        // instead.
        new BillingCallbackAdapter(pm).onPurchasesUpdated(result(0), Collections.singletonList(purchase(0, false)));
        idle();
        assertEquals(main.getString(R.string.service_disconnected), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getShowAds());
        // The acknowledgement callback with code 0 is the step that sets showAds to false.
        PurchaseManager.acknowledgePurchase$lambda$4(pm, result(0));
        assertFalse(prefs.getShowAds());
    }

    @Test
    public void purchaseAndAcknowledgeFailuresKeepAds() throws Exception {
        PurchaseManager pm = new PurchaseManager();
        pm.initPurchaseMonthly(main, main);
        idle();
        BillingCallbackAdapter listener = new BillingCallbackAdapter(pm);
        // A cancelled update, an OK update with a null list, and an OK update holding a state-4
        // purchase and an already acknowledged one all end without a toast.
        listener.onPurchasesUpdated(result(1), Collections.singletonList(purchase(0, false)));
        listener.onPurchasesUpdated(result(0), null);
        listener.onPurchasesUpdated(result(0), Arrays.asList(purchase(4, false), purchase(0, true)));
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        // Acknowledgement results: code 3 shows billing_unavailable and code 1 shows
        // user_cancelled, and both keep ads on; code 7 shows already_owned and removes ads,
        // because the item is held.
        PurchaseManager.acknowledgePurchase$lambda$4(pm, result(3));
        assertEquals(main.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        PurchaseManager.acknowledgePurchase$lambda$4(pm, result(1));
        assertEquals(main.getString(R.string.user_cancelled), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getShowAds());
        PurchaseManager.acknowledgePurchase$lambda$4(pm, result(7));
        assertEquals(main.getString(R.string.already_owned), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getShowAds());
    }

    @Test
    public void storePricesAreStoredForThePlans() throws Exception {
        PurchaseManager pm = new PurchaseManager();
        // Starts the price query so the manager holds the context in which its handler stores the
        // prices.
        pm.monthlyAndYearlyPrice(main.getApplication());
        // With code 2 neither handler stores anything, so the stored prices are still empty
        // strings.
        BillingPurchaseHandler.onSkuDetailsResult(pm, result(2), Arrays.asList(sku("m", "\u20b91,200.50"), sku("y", "\u20b99,999.00")));
        LifetimeBillingListener.onSkuDetailsResult(main, result(2), new ArrayList<>(Arrays.asList(sku("l", "US$59.99"))));
        assertEquals("", prefs.getIN_APP_MONTHLY_PRICE_CONSOLE());
        assertEquals("", prefs.getIN_APP_LIFETIME_PRICE_CONSOLE());
        // With code 0 the first product gives the monthly price and the second the yearly price.
        // Each is stored as a number with the grouping comma removed: "1,200.50" becomes
        // "1200.5/monthly" and "9,999.00" becomes "9999.0/yearly", both keeping the currency sign.
        BillingPurchaseHandler.onSkuDetailsResult(pm, result(0), Arrays.asList(sku("m", "\u20b91,200.50"), sku("y", "\u20b99,999.00")));
        // The lifetime price is stored as the store sent it, with "/lifetime" appended, e.g.
        // "US$59.99/lifetime".
        LifetimeBillingListener.onSkuDetailsResult(main, result(0), new ArrayList<>(Arrays.asList(sku("l", "US$59.99"))));
        assertEquals("\u20b91200.5/monthly", prefs.getIN_APP_MONTHLY_PRICE_CONSOLE());
        assertEquals("\u20b99999.0/yearly", prefs.getIN_APP_YEARLY_PRICE_CONSOLE());
        assertEquals("US$59.99/lifetime", prefs.getIN_APP_LIFETIME_PRICE_CONSOLE());
    }

    @Test
    public void mainActivityPurchaseResultsRemoveAds() throws Exception {
        // Code 1 keeps ads on. Code 0 with an unacknowledged state-0 purchase removes ads at once
        // in MainActivity, without the acknowledgement step PurchaseManager waits for.
        MainActivity.onPurchasesUpdated(main, result(1), Collections.singletonList(purchase(0, false)));
        assertTrue(prefs.getShowAds());
        MainActivity.onPurchasesUpdated(main, result(0), Collections.singletonList(purchase(0, false)));
        assertFalse(prefs.getShowAds());
        // Ads are turned back on so that the query result below has something to change: an
        // acknowledged purchase in it also removes ads.
        prefs.setShowAds(true);
        MainActivity.onInAppQueryResult(main, result(0), Collections.singletonList(purchase(0, true)));
        assertFalse(prefs.getShowAds());
    }
}
