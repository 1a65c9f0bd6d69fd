/*
 * Walks the user through a series of how-to pages in a pager, then leaves for the next screen.
 * onCreate inflates the layout, binds the views and adapter, and attaches listeners. Both the Next
 * button and the back key move one page forward until the pager reaches index 4. There they log a
 * get-started event and then either run an ad flow or navigate directly, depending on a stored
 * show-ads flag. The ad flow shows a blocking progress dialog for 1.5 seconds, navigates, and then
 * asks the shared interstitial manager to show an ad.
 */
package com.example.imr.yldownloader.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import com.example.imr.yldownloader.ads.AdManager;
import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.example.imr.yldownloader.ads.InterstitialAdManager;
import com.example.imr.yldownloader.ads.SharePrefs;
import com.example.imr.yldownloader.adapters.MainPagerAdapter;
import com.example.imr.yldownloader.utils.NonSwipeableViewPager;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class HowToUseActivity extends BaseActivity {
    private FirebaseEventLogger firebaseEvents;
    /**
     * These public view and ad fields stay null until initializeFields runs; the getters below
     * throw instead of returning null.
     */
    public NonSwipeableViewPager viewPager;
    public WormDotsIndicator wormDotsIndicator;
    public Button btnNext;
    public AdManager admob;

    /**
     * Must run after setContentView, because every findViewById here searches the inflated layout.
     * Each lookup is null-checked before its cast, so a missing id fails at once with that id in
     * the message. The indicator is linked only after the pager has its adapter.
     */
    private void initializeFields() {
        firebaseEvents = new FirebaseEventLogger(this);
        setAdmob(new AdManager(this));
        View nextButtonView = findViewById(IdRes.btnNext);
        Intrinsics.checkNotNullExpressionValue(nextButtonView, "findViewById(R.id.btnNext)");
        setBtnNext((Button) nextButtonView);
        View pagerView = findViewById(IdRes.viewPager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(R.id.viewPager)");
        setViewPager((NonSwipeableViewPager) pagerView);
        View indicatorView = findViewById(IdRes.worm_dots_indicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "findViewById(R.id.worm_dots_indicator)");
        setWormDotsIndicator((WormDotsIndicator) indicatorView);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        MainPagerAdapter adapter = new MainPagerAdapter(supportFragmentManager);
        getViewPager().setAdapter(adapter);
        getWormDotsIndicator().setViewPager(getViewPager());
    }

    private void listeners() {
        // Routes clicks to the static handler, passing this activity explicitly.
        getBtnNext().setOnClickListener(view -> onNextButtonClick(this, view));

        getViewPager().addOnPageChangeListener(new HowToUsePageListener(this));
    }

    /**
     * On index 4, logs the get-started event and then leaves through the ad path or the direct
     * path. On any other page it moves forward by one, e.g. from index 2 to 3. Reading
     * firebaseEvents before initializeFields throws UninitializedPropertyAccessException.
     */
    private static final void onNextButtonClick(HowToUseActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.getViewPager().getCurrentItem() == 4) {
            FirebaseEventLogger firebaseEventLogger = activity.firebaseEvents;
            if (firebaseEventLogger != null) {
                firebaseEventLogger.saveEventsAnalytics("HowToUseActivity", "HowToUseActivity_GetStarted");
                if (new SharePrefs(activity).getShowAds()) {
                    activity.loadInterstitialAd();
                } else {
                    activity.sendToMenuActivity();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
                throw null;
            }
        } else {
            activity.getViewPager().setCurrentItem(activity.getViewPager().getCurrentItem() + 1);
        }
    }

    /**
     * The dialog cannot be cancelled by touch or back, so it covers the screen for the whole 1500
     * ms delay. The posted task dismisses it before handing off, so the dialog is gone before this
     * activity finishes.
     */
    private void loadInterstitialAd() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringRes.this_action_may_contains_ad));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Handler(Looper.getMainLooper()).postDelayed(() -> { progressDialog.dismiss(); showInterstitialOnUiThread(this); }, 1500);
    }

    static final void showInterstitialOnUiThread(HowToUseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The delayed task already runs on the main looper, so runOnUiThread executes its action
        // immediately rather than queuing it.
        activity.runOnUiThread(() -> sendToMenuAndShowInterstitial(activity));
    }

    static final void sendToMenuAndShowInterstitial(HowToUseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Navigation comes first, so startActivity and finish are issued before the interstitial
        // is requested with this finishing activity.
        activity.sendToMenuActivity();
        InterstitialAdManager.Companion.getInstance(activity).showInterstitialAd(activity);
    }

    private void sendToMenuActivity() {
        Intent intent;
        // The target screen depends only on whether isDisplay returns 1. Either way, the incoming
        // shared_link extra, which may be null, is copied over unchanged.
        if (getSharedPreferencesClass().isDisplay(1, "download_animation") == 1) {
            intent = new Intent(this, MenuActivity.class);
            intent.putExtra("shared_link", getIntent().getStringExtra("shared_link"));
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("shared_link", getIntent().getStringExtra("shared_link"));
        }
        startActivity(intent);
        // Removes this screen, so going back from the next screen does not return here.
        finish();
    }

    /**
     * Like the three getters below, this returns the bound object or throws
     * UninitializedPropertyAccessException naming the field if read before initializeFields.
     */
    public AdManager getAdmob() {
        AdManager adManager = this.admob;
        if (adManager != null) {
            return adManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("admob");
        throw null;
    }


    public Button getBtnNext() {
        Button button = this.btnNext;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnNext");
        throw null;
    }

    public NonSwipeableViewPager getViewPager() {
        NonSwipeableViewPager nonSwipeableViewPager = this.viewPager;
        if (nonSwipeableViewPager != null) {
            return nonSwipeableViewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    public WormDotsIndicator getWormDotsIndicator() {
        WormDotsIndicator wormDotsIndicator = this.wormDotsIndicator;
        if (wormDotsIndicator != null) {
            return wormDotsIndicator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("wormDotsIndicator");
        throw null;
    }

    /**
     * Back never calls super, so on earlier pages it moves the pager forward one page, like Next.
     * On index 4 it navigates or starts the ad flow before logging; the log still runs, because
     * finish only schedules the close.
     */
    @Override
    public void onBackPressed() {
        if (getViewPager().getCurrentItem() == 4) {
            if (new SharePrefs(this).getShowAds()) {
                loadInterstitialAd();
            } else {
                sendToMenuActivity();
            }
            FirebaseEventLogger firebaseEventLogger = this.firebaseEvents;
            if (firebaseEventLogger != null) {
                firebaseEventLogger.saveEventsAnalytics("HowToUseActivity", "HowToUseActivity_GetStarted");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
                throw null;
            }
        }
        getViewPager().setCurrentItem(getViewPager().getCurrentItem() + 1);
    }

    @Override
    @SuppressLint({"MissingInflatedId"})
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initializeFields looks up views. Listeners come last
        // because they use getters that throw when fields are unset.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_how_to_use);
        initializeFields();
        listeners();
    }

    /**
     * Each setter rejects null, which keeps the getters' non-null guarantee once assigned.
     */
    public void setAdmob(AdManager adManager) {
        Intrinsics.checkNotNullParameter(adManager, "<set-?>");
        this.admob = adManager;
    }

    public void setBtnNext(Button button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.btnNext = button;
    }

    public void setViewPager(NonSwipeableViewPager nonSwipeableViewPager) {
        Intrinsics.checkNotNullParameter(nonSwipeableViewPager, "<set-?>");
        this.viewPager = nonSwipeableViewPager;
    }

    public void setWormDotsIndicator(WormDotsIndicator wormDotsIndicator) {
        Intrinsics.checkNotNullParameter(wormDotsIndicator, "<set-?>");
        this.wormDotsIndicator = wormDotsIndicator;
    }
}
