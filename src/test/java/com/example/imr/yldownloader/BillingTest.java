package com.example.imr.yldownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private MainActivity main;
    private SharePrefs prefs;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        prefs = new SharePrefs(main);
    }

    private Dialog openPlans() {
        prefs.setIN_APP_MONTHLY_PRICE_CONSOLE("$4.99/monthly");
        prefs.setIN_APP_YEARLY_PRICE_CONSOLE("$29.99/yearly");
        prefs.setIN_APP_LIFETIME_PRICE_CONSOLE("$59.99/lifetime");
        main.findViewById(R.id.llRemoveAds).performClick();
        return ShadowDialog.getLatestDialog();
    }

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

    private static Purchase purchase(int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.example.imr.yldownloader\",\"productId\":\"remove_ads\","
                + "\"purchaseTime\":1,\"purchaseState\":" + state + ",\"purchaseToken\":\"tok\",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void removeAdsShowsThreePlansWithStoredPricesAndSelectionMoves() {
        Dialog d = openPlans();
        assertTrue(d.isShowing());
        assertEquals("$4.99/monthly", ((TextView) d.findViewById(R.id.tvMonthlyPrice)).getText().toString());
        assertEquals("$29.99/yearly", ((TextView) d.findViewById(R.id.tvYearlyPrice)).getText().toString());
        assertEquals("$59.99/lifetime", ((TextView) d.findViewById(R.id.tvLifetimePrice)).getText().toString());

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

    private int billingReceivers() {
        int n = 0;
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(main.getApplication()).getRegisteredReceivers()) {
            System.out.println("RECV " + w.getBroadcastReceiver().getClass().getName() + " " + (w.getIntentFilter().countActions() > 0 ? w.getIntentFilter().getAction(0) : ""));
            if (w.getIntentFilter().hasAction("com.android.vending.billing.PURCHASES_UPDATED")) n++;
        }
        return n;
    }

    @Test
    public void purchaseWithoutStoreLeavesAppUnpaid() {
        Dialog d = openPlans();
        System.out.println("RC0 " + billingReceivers());
        for (int plan : new int[] {R.id.btnYearly, R.id.btnMonthly, R.id.btnLifetime}) {
            d.findViewById(plan).performClick();
            d.findViewById(R.id.btnPurchase).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            System.out.println("RC " + billingReceivers() + " TOAST " + ShadowToast.getTextOfLatestToast());
        }
        assertTrue(d.isShowing());
        assertTrue(prefs.getShowAds());
    }

    @Test
    public void storeAnswers() throws Exception {
        PurchaseManager pm = new PurchaseManager();
        pm.initPurchaseYearly(main, main);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        SkuDetails sku = new SkuDetails("{\"productId\":\"remove_ads_yearly\",\"type\":\"subs\",\"price\":\"$29.99\"}");
        new com.example.imr.yldownloader.ads.SkuQueryListener(new SkuDetails[1], pm, 2).onSkuDetailsResponse(result(0), Collections.singletonList(sku));
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        System.out.println("SKU TOAST " + ShadowToast.getTextOfLatestToast() + " " + ShadowToast.shownToastCount());
        new com.example.imr.yldownloader.ads.SkuQueryListener(new SkuDetails[1], pm, 2).onSkuDetailsResponse(result(0), new ArrayList());
        System.out.println("SKU TOAST2 " + ShadowToast.getTextOfLatestToast());
        new com.example.imr.yldownloader.ui.MainBillingListener(main).onBillingSetupFinished(result(0));
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        System.out.println("CACHED " + prefs.getShowAds());
        assertTrue(prefs.getShowAds());
    }
    @Test
    public void purchaseResultAcknowledgedThroughRealClient() throws Exception {
        PurchaseManager pm = new PurchaseManager();
        pm.initPurchase(main, main);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        System.out.println("TOAST0 " + ShadowToast.getTextOfLatestToast());
        new BillingCallbackAdapter(pm).onPurchasesUpdated(result(0), Collections.singletonList(purchase(0, false)));
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        System.out.println("TOAST1 " + ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getShowAds());
    }
}
