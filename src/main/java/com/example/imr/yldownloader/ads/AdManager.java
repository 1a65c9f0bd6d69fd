/*
 * Builds and loads Google Mobile Ads units for the held activity: anchored adaptive banners sized
 * from the screen width, collapsible banners whose request carries a "collapsible" network extra,
 * a fixed-size test banner, an inline banner, interstitial and rewarded-interstitial loads, and a
 * large native ad inflated into a caller-supplied layout. Most load methods first check
 * SharePrefs.getShowAds(), and some also check getAdControl(); when the check fails they hide the
 * caller's ad label instead of loading. Each banner is created, sized, given an ad unit id and a
 * listener built with the target container, then loaded. The native path goes from
 * loadNativeLargeAdmob to onNativeAdLoaded (reached through runNativeAdLoaded) to
 * populateUnifiedNativeLargeAdView, and those steps share the admobNativeAd and firebaseEvents
 * fields.
 */
package com.example.imr.yldownloader.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.res.IdRes;
import app.res.StringRes;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AdManager {
    /**
     * Used to create every AdView, read display metrics and resources, and show the interstitial.
     * setActivity can replace it, but sharePrefs stays bound to the activity given to the
     * constructor.
     */
    private Activity activity;
    private LinearLayout adView;
    /**
     * The native ad currently attached. onNativeAdLoaded destroys the previous value before
     * storing the new one, so at most one ad is held here at a time.
     */
    private NativeAd admobNativeAd;
    /**
     * Package-visible and read only by showInterstitialAdFor, which does nothing while it is null.
     * This class never assigns it, and loadInterstitialAd passes `this` to InterstitialAdCallback.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Rebuilt by loadCollapsibleAd, loadCollapsibleBannerAd and loadNativeLargeAdmob.
     * onNativeAdLoaded throws an uninitialized-property error if it reads the field before one of
     * these has run.
     */
    FirebaseEventLogger firebaseEvents;
    /**
     * Supplies the showAds, adControl and onConsentFail flags and the ad unit ids that every gated
     * load reads.
     */
    SharePrefs sharePrefs;
    RewardedInterstitialAd rewardedInterstitialAd;


    /**
     * Creates SharePrefs once from this activity. A later setActivity does not rebuild it.
     */
    public AdManager(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        sharePrefs = new SharePrefs(this.activity);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Swaps the activity used by later loads. It does not reload or detach ads that are already
     * created.
     */
    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    private final AdSize getAdSize() {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Intrinsics.checkNotNullExpressionValue(defaultDisplay, "activity.windowManager.defaultDisplay");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Converts the width from pixels to dp. The int cast truncates the result, so 1080 px at
        // density 2.75 gives 392.7, stored as 392.
        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // Height tiers by width in dp: above 655 scales 728x90, 633 to 655 is 81, 527 to 632
        // scales 468x60, 433 to 526 is 68, and anything narrower scales 320x50, capped at 15% of
        // the screen height (never above 90) and raised to at least 50. Example: width 700 gives
        // round(700 / 728 * 90) = 87. No readable screen height gives the invalid size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, width);
    }

    /**
     * Requests an anchored adaptive banner with a plain request that carries no collapsible extra.
     * isMain chooses between the main and the regular collapsible ad unit ids.
     */
    public final void loadBannerAd(RelativeLayout relativeLayout, TextView tvAdArea, boolean isBottom, boolean isMain, String isFromActivity) {
        Intrinsics.checkNotNullParameter(relativeLayout, "relativeLayout");
        Intrinsics.checkNotNullParameter(tvAdArea, "adArea");
        Intrinsics.checkNotNullParameter(isFromActivity, "isFromActivity");
        if (this.sharePrefs.getShowAds()) {
            // The AdView goes into a Ref.ObjectRef holder so that CenteredAdLoadListener receives
            // the same reference the method configures and loads.
            final Ref.ObjectRef<AdView> adViewHolder = new Ref.ObjectRef<>();
            AdView adView = new AdView(this.activity);
            adViewHolder.element = adView;
            adView.setAdSize(getAdSize());
            String adUnitId = isMain ? this.sharePrefs.getMainCollapsibleAdIds() : this.sharePrefs.getCollapsibleAdIds();
            adViewHolder.element.setAdUnitId(adUnitId);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            adViewHolder.element.setAdListener(new CenteredAdLoadListener(relativeLayout, adViewHolder));
            adViewHolder.element.loadAd(adRequest);
            return;
        }
        // With ads off, only the label is hidden. relativeLayout is left untouched and no AdView
        // is created.
        tvAdArea.setVisibility(View.GONE);
    }

    /**
     * Always uses the main collapsible ad unit and always anchors the collapse to "bottom". There
     * is no flag to change either.
     */
    public final void loadCollapsibleAd(RelativeLayout relativeLayout, TextView adArea) {
        Intrinsics.checkNotNullParameter(relativeLayout, "relativeLayout");
        Intrinsics.checkNotNullParameter(adArea, "adArea");
        // Assigned before the showAds check, so the logger exists even when no ad is requested.
        this.firebaseEvents = new FirebaseEventLogger(this.activity);
        if (this.sharePrefs.getShowAds()) {
            AdView adView = new AdView(this.activity);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(this.sharePrefs.getMainCollapsibleAdIds());
            Bundle bundle = new Bundle();
            bundle.putString("collapsible", "bottom");
            // The bundle is registered under AdMobAdapter, which is how the "collapsible" key
            // travels with this request.
            AdRequest.Builder requestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            adView.setAdListener(new BannerAdLoadListener(relativeLayout, adView));
            adView.loadAd(requestBuilder.build());
            return;
        }
        adArea.setVisibility(View.GONE);
    }

    /**
     * Logs an analytics event and then requests an adaptive collapsible banner. isBottom picks the
     * anchor and isMain picks the ad unit.
     */
    public final void loadCollapsibleBannerAd(RelativeLayout relativeLayout, TextView adArea, boolean isBottom, boolean isMain, String isFromActivity) {
        Intrinsics.checkNotNullParameter(relativeLayout, "relativeLayout");
        Intrinsics.checkNotNullParameter(adArea, "adArea");
        Intrinsics.checkNotNullParameter(isFromActivity, "isFromActivity");
        this.firebaseEvents = new FirebaseEventLogger(this.activity);
        if (this.sharePrefs.getShowAds()) {
            // firebaseEvents was assigned at the top of this method, so this null branch only
            // mirrors the lateinit check.
            FirebaseEventLogger firebaseEventLogger = this.firebaseEvents;
            if (firebaseEventLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
                throw null;
            }
            // The event name gets the caller tag appended: isFromActivity "Home" gives
            // "CollapsibleBannerAd_Home".
            firebaseEventLogger.saveEventsAnalytics("CollapsibleBannerAd", "CollapsibleBannerAd_".concat(isFromActivity));
            Ref.ObjectRef<AdView> adViewHolder = new Ref.ObjectRef<>();
            AdView adView = new AdView(this.activity);
            adViewHolder.element = adView;
            adView.setAdSize(getAdSize());
            String adUnitId = isMain ? this.sharePrefs.getMainCollapsibleAdIds() : sharePrefs.getCollapsibleAdIds();
            adViewHolder.element.setAdUnitId(adUnitId);
            Bundle bundle = new Bundle();
            // isBottom true sends "bottom" and false sends "top". This is the reverse sense of
            // isTop in loadCollapsibleBannerAdTest.
            bundle.putString("collapsible", isBottom ? "bottom" : "top");
            AdRequest.Builder requestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            adViewHolder.element.setAdListener(new CenteredRelativeAdListener(relativeLayout, adViewHolder));
            adViewHolder.element.loadAd(requestBuilder.build());
            return;
        }
        adArea.setVisibility(View.GONE);
    }

    /**
     * Needs both showAds and adControl, unlike the other banner loads. It uses the fixed
     * AdSize.BANNER instead of getAdSize.
     */
    public final void loadCollapsibleBannerAdTest(RelativeLayout relativeLayout, TextView adArea, boolean isTop, boolean isMain) {
        Intrinsics.checkNotNullParameter(relativeLayout, "relativeLayout");
        Intrinsics.checkNotNullParameter(adArea, "adArea");
        if (sharePrefs.getShowAds() && sharePrefs.getAdControl()) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(isMain ? this.sharePrefs.getMainCollapsibleAdIds() : sharePrefs.getCollapsibleAdIds());
            // the bundle is filled but not attached to the request
            new Bundle().putString("collapsible", isTop ? "top" : "bottom");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.setAdListener(new CenteredAdListener(relativeLayout, adView));
            adView.loadAd(requestBuilder.build());
            return;
        }
        adArea.setVisibility(View.GONE);
    }

    /**
     * The inline banner takes its ad unit id from a string resource rather than from SharePrefs,
     * and its listener targets a FrameLayout.
     */
    public final void loadInlineBanner(final FrameLayout frameLayout, TextView adArea) {
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        Intrinsics.checkNotNullParameter(adArea, "adArea");
        if (sharePrefs.getShowAds()) {
            AdView adView = new AdView(this.activity);
            // Same invalid size as getAdSize when no screen height is readable. Otherwise width
            // is 300 with height 0, and the inline maximum height is the screen height.
            AdSize adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this.activity, 300);
            adView.setAdSize(adSize);
            adView.setAdUnitId(this.activity.getResources().getString(StringRes.adaptive_banner));
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.setAdListener(new CenteredFrameAdListener(frameLayout, adView));
            adView.loadAd(requestBuilder.build());
            return;
        }
        adArea.setVisibility(View.GONE);
    }

    /**
     * Loads nothing, whatever the preferences say. It only hides the label.
     */
    public final void loadAdaptiveBanner(RelativeLayout relativeLayout, TextView tvAdArea) {
        Intrinsics.checkNotNullParameter(relativeLayout, "relativeLayout");
        Intrinsics.checkNotNullParameter(tvAdArea, "tvAdArea");
        tvAdArea.setVisibility(View.GONE);
    }

    /**
     * Needs showAds and adControl. isMain true selects the static interstitial ids, and false
     * selects the regular ones.
     */
    public final void loadInterstitialAd(boolean isMain) {
        if (sharePrefs.getShowAds() && sharePrefs.getAdControl()) {
            String adUnitId = isMain ? sharePrefs.getStaticInterstitialAdIds() : sharePrefs.getInterstitialAdIds();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            // The load result goes to InterstitialAdCallback, which is constructed with this
            // manager.
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdCallback(this));
        }
    }

    /**
     * The preference check runs on the calling thread. Only the show itself is posted to the UI
     * thread through runOnUiThread.
     */
    public final void showInterstitialAd() {
        if (sharePrefs.getShowAds() && sharePrefs.getAdControl()) {
            activity.runOnUiThread(() -> runShowInterstitialAd(this));
        }
    }

    /**
     * Static bridge used by the lambda in showInterstitialAd. It passes the manager explicitly.
     */
    public static void runShowInterstitialAd(AdManager adManager) {
        showInterstitialAdFor(adManager);
    }

    private static final void showInterstitialAdFor(AdManager adManager) {
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        InterstitialAd interstitialAd = adManager.mInterstitialAd;
        // If no interstitial is held, the call returns silently with no load attempt and no
        // callback.
        if (interstitialAd != null) {
            interstitialAd.show(adManager.activity);
        }
    }

    /**
     * No SharePrefs check comes before this request, unlike the banner and interstitial loads. The
     * ad unit comes from a string resource, and the result goes to RewardedListener.
     */
    public final void loadRewardedInterstitial() {
        String adUnitId = activity.getString(StringRes.rewarded_interstitial);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        RewardedInterstitialAd.load(activity, adUnitId,
                requestBuilder.build(), new RewardedListener(this));
    }

    /**
     * Uses the activity parameter, not the field, for the logger, the loader, the resource lookup
     * and later inflation. The two may differ.
     */
    public final void loadNativeLargeAdmob(Activity activity, final FrameLayout frameLayout, final TextView adArea, final int layout) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        Intrinsics.checkNotNullParameter(adArea, "adArea");
        this.firebaseEvents = new FirebaseEventLogger(activity);
        // Like every other load, none without showAds; the ad label is hidden instead.
        if (!this.sharePrefs.getShowAds()) {
            adArea.setVisibility(View.GONE);
            return;
        }
        // The native ad unit id is read from a string resource through the activity parameter.
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, activity.getString(StringRes.large_native));
        // Listener, ad listener and options are all set before build().
        NativeLoadListener loadListener = new NativeLoadListener(activity, adArea, frameLayout, this, layout);
        loaderBuilder.forNativeAd(loadListener);
        // Load events other than success go to ConsentFailAdCallback, which is constructed with
        // this manager.
        ConsentFailAdCallback adCallback = new ConsentFailAdCallback(this);
        loaderBuilder.withAdListener(adCallback);
        loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader loader = loaderBuilder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        loader.loadAd(requestBuilder.build());
    }

    /**
     * Attaches a freshly loaded native ad to the caller's frame, replacing any earlier one, and
     * logs a consent-fail event when that flag is set.
     */
    private static final void onNativeAdLoaded(Activity activity,
                                               TextView adArea, FrameLayout frameLayout, AdManager adManager, int nativeLayout, NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adArea, "$adArea");
        Intrinsics.checkNotNullParameter(frameLayout, "$frameLayout");
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // An ad that arrives after the activity is destroyed, finishing or being recreated is
        // destroyed and never attached to views. The method returns before any view is touched.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            // destroy the ad that arrived too late
            nativeAd.destroy();
            return;
        }
        // The placeholder label is hidden and the frame background cleared only once a usable ad
        // has arrived.
        adArea.setVisibility(View.GONE);
        frameLayout.setBackground(null);
        // The old ad is destroyed before the field is overwritten; otherwise the reference would
        // be lost while the ad is still alive.
        NativeAd previousAd = adManager.admobNativeAd;
        if (previousAd != null) {
            // destroy the ad being replaced
            previousAd.destroy();
        }
        adManager.admobNativeAd = nativeAd;
        // Inflating with a null root means layout_ attributes on the layout's root are not applied
        // as LayoutParams.
        View inflate = activity.getLayoutInflater().inflate(nativeLayout, null);
        // If the layout root is not a NativeAdView, nothing is populated or added. The frame still
        // becomes visible and admobNativeAd still holds the ad.
        NativeAdView nativeAdView = inflate instanceof NativeAdView ? (NativeAdView) inflate : null;
        if (nativeAdView != null) {
            adManager.populateUnifiedNativeLargeAdView(nativeAd, nativeAdView);
        }
        frameLayout.setVisibility(View.VISIBLE);
        if (nativeAdView != null) {
            // The view of an earlier ad in this frame goes first, so only the new one shows
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
        }
        // Logs only when getOnConsentFail is true, and reads firebaseEvents, which
        // loadNativeLargeAdmob set before requesting.
        if (adManager.sharePrefs.getOnConsentFail()) {
            FirebaseEventLogger firebaseEventLogger = adManager.firebaseEvents;
            if (firebaseEventLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
                throw null;
            }
            firebaseEventLogger.saveEventsAnalytics("MenuActivity", "MenuActivity_onConsentFail_AdShow");
        }
    }

    /**
     * Static entry point that forwards all six values unchanged to onNativeAdLoaded.
     */
    public static void runNativeAdLoaded(Activity activity, TextView adArea, FrameLayout frameLayout, AdManager adManager, int layout, NativeAd nativeAd) {
        onNativeAdLoaded(activity, adArea,
                frameLayout, adManager, layout, nativeAd);
    }

    /**
     * All asset views are bound before any text is read, and setNativeAd is called only after
     * every asset is filled.
     */
    private final void populateUnifiedNativeLargeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        // Each asset view is looked up by id inside the inflated layout. An id missing from the
        // layout leaves that asset null, and every block below then skips it.
        nativeAdView.setMediaView(nativeAdView.findViewById(IdRes.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(IdRes.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(IdRes.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(IdRes.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(IdRes.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(IdRes.ad_price));
        nativeAdView.setStoreView(nativeAdView.findViewById(IdRes.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(IdRes.ad_advertiser));
        // Each asset is read as an Object and kept only if it has the expected widget type, so a
        // view of another type is treated as absent rather than cast.
        Object headlineView = nativeAdView.getHeadlineView();
        if (!(headlineView instanceof TextView)) {
            headlineView = null;
        }
        TextView headlineTextView = (TextView) headlineView;
        if (headlineTextView != null) {
            String headline = nativeAd.getHeadline();
            headlineTextView.setText(headline);
        }
        MediaView mediaView = nativeAdView.getMediaView();
        if (mediaView != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        // A missing body makes its view INVISIBLE, which keeps its space in the layout. A present
        // body is made VISIBLE again before its text is set, because the layout may be reused.
        String body = nativeAd.getBody();
        if (body == null) {
            Object bodyView = nativeAdView.getBodyView();
            if (!(bodyView instanceof TextView)) {
                bodyView = null;
            }
            TextView bodyTextView = (TextView) bodyView;
            if (bodyTextView != null) {
                bodyTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            Object shownBodyView = nativeAdView.getBodyView();
            if (!(shownBodyView instanceof TextView)) {
                shownBodyView = null;
            }
            TextView shownBodyTextView = (TextView) shownBodyView;
            if (shownBodyTextView != null) {
                shownBodyTextView.setVisibility(View.VISIBLE);
            }
            Object filledBodyView = nativeAdView.getBodyView();
            if (!(filledBodyView instanceof TextView)) {
                filledBodyView = null;
            }
            TextView filledBodyTextView = (TextView) filledBodyView;
            if (filledBodyTextView != null) {
                String bodyText = nativeAd.getBody();
                filledBodyTextView.setText(bodyText);
            }
        }
        // The call-to-action view must be a Button. Any other view type is ignored in both the
        // hidden and the filled branch.
        String callToAction = nativeAd.getCallToAction();
        if (callToAction == null) {
            Object callToActionView = nativeAdView.getCallToActionView();
            if (!(callToActionView instanceof Button)) {
                callToActionView = null;
            }
            Button callToActionButton = (Button) callToActionView;
            if (callToActionButton != null) {
                callToActionButton.setVisibility(View.INVISIBLE);
            }
        } else {
            Object shownCallToActionView = nativeAdView.getCallToActionView();
            if (!(shownCallToActionView instanceof Button)) {
                shownCallToActionView = null;
            }
            Button shownCallToActionButton = (Button) shownCallToActionView;
            if (shownCallToActionButton != null) {
                shownCallToActionButton.setVisibility(View.VISIBLE);
            }
            Object filledCallToActionView = nativeAdView.getCallToActionView();
            if (!(filledCallToActionView instanceof Button)) {
                filledCallToActionView = null;
            }
            Button filledCallToActionButton = (Button) filledCallToActionView;
            if (filledCallToActionButton != null) {
                String callToActionText = nativeAd.getCallToAction();
                filledCallToActionButton.setText(callToActionText);
            }
        }
        // A missing icon hides its view as GONE (8), which collapses its space, unlike the text
        // assets.
        if (nativeAd.getIcon() == null) {
            Object iconView = nativeAdView.getIconView();
            if (!(iconView instanceof ImageView)) {
                iconView = null;
            }
            ImageView iconImageView = (ImageView) iconView;
            if (iconImageView != null) {
                iconImageView.setVisibility(View.GONE);
            }
        } else {
            // The drawable is set before the view is made visible, so the icon is never shown
            // empty.
            Object filledIconView = nativeAdView.getIconView();
            if (!(filledIconView instanceof ImageView)) {
                filledIconView = null;
            }
            ImageView filledIconImageView = (ImageView) filledIconView;
            if (filledIconImageView != null) {
                NativeAd.Image icon = nativeAd.getIcon();
                // getIcon is called a second time here. It was non-null at the branch test, and
                // this check asserts it still is.
                Intrinsics.checkNotNull(icon);
                filledIconImageView.setImageDrawable(icon.getDrawable());
            }
            Object shownIconView = nativeAdView.getIconView();
            if (!(shownIconView instanceof ImageView)) {
                shownIconView = null;
            }
            ImageView shownIconImageView = (ImageView) shownIconView;
            if (shownIconImageView != null) {
                shownIconImageView.setVisibility(View.VISIBLE);
            }
        }
        // The price follows the same hide-or-fill rule as the body, and so do the store and
        // advertiser below.
        String price = nativeAd.getPrice();
        if (price == null) {
            Object priceView = nativeAdView.getPriceView();
            if (!(priceView instanceof TextView)) {
                priceView = null;
            }
            TextView priceTextView = (TextView) priceView;
            if (priceTextView != null) {
                priceTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            Object shownPriceView = nativeAdView.getPriceView();
            if (!(shownPriceView instanceof TextView)) {
                shownPriceView = null;
            }
            TextView shownPriceTextView = (TextView) shownPriceView;
            if (shownPriceTextView != null) {
                shownPriceTextView.setVisibility(View.VISIBLE);
            }
            Object filledPriceView = nativeAdView.getPriceView();
            if (!(filledPriceView instanceof TextView)) {
                filledPriceView = null;
            }
            TextView filledPriceTextView = (TextView) filledPriceView;
            if (filledPriceTextView != null) {
                String priceText = nativeAd.getPrice();
                filledPriceTextView.setText(priceText);
            }
        }
        String store = nativeAd.getStore();
        if (store == null) {
            Object storeView = nativeAdView.getStoreView();
            if (!(storeView instanceof TextView)) {
                storeView = null;
            }
            TextView storeTextView = (TextView) storeView;
            if (storeTextView != null) {
                storeTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            Object shownStoreView = nativeAdView.getStoreView();
            if (!(shownStoreView instanceof TextView)) {
                shownStoreView = null;
            }
            TextView shownStoreTextView = (TextView) shownStoreView;
            if (shownStoreTextView != null) {
                shownStoreTextView.setVisibility(View.VISIBLE);
            }
            Object filledStoreView = nativeAdView.getStoreView();
            if (!(filledStoreView instanceof TextView)) {
                filledStoreView = null;
            }
            TextView filledStoreTextView = (TextView) filledStoreView;
            if (filledStoreTextView != null) {
                String storeText = nativeAd.getStore();
                filledStoreTextView.setText(storeText);
            }
        }
        // The advertiser text is set before its view is made visible, the reverse of the price and
        // store order. The end state is the same.
        String advertiser = nativeAd.getAdvertiser();
        if (advertiser == null) {
            Object advertiserView = nativeAdView.getAdvertiserView();
            if (!(advertiserView instanceof TextView)) {
                advertiserView = null;
            }
            TextView advertiserTextView = (TextView) advertiserView;
            if (advertiserTextView != null) {
                advertiserTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            Object filledAdvertiserView = nativeAdView.getAdvertiserView();
            if (!(filledAdvertiserView instanceof TextView)) {
                filledAdvertiserView = null;
            }
            TextView filledAdvertiserTextView = (TextView) filledAdvertiserView;
            if (filledAdvertiserTextView != null) {
                String advertiserText = nativeAd.getAdvertiser();
                filledAdvertiserTextView.setText(advertiserText);
            }
            Object shownAdvertiserView = nativeAdView.getAdvertiserView();
            if (!(shownAdvertiserView instanceof TextView)) {
                shownAdvertiserView = null;
            }
            TextView shownAdvertiserTextView = (TextView) shownAdvertiserView;
            if (shownAdvertiserTextView != null) {
                shownAdvertiserTextView.setVisibility(View.VISIBLE);
            }
        }
        // Registers the ad with the view after all asset views are bound and filled.
        nativeAdView.setNativeAd(nativeAd);
        MediaContent mediaContent = nativeAd.getMediaContent();
        // mediaContent must be non-null from here on, because its video controller is read
        // next. An ad with no media content does not get past this line.
        if (mediaContent == null) {
            return;
        }
        // A media content object can still lack video. The controller is read here only to ask
        // about that.
        VideoController videoController = mediaContent.getVideoController();
        Intrinsics.checkNotNullExpressionValue(videoController, "nativeAd.mediaContent!!.videoController");
        boolean hasVideoContent = videoController.hasVideoContent();
        // Video lifecycle callbacks are attached only for ads with video content. Image-only media
        // gets none.
        if (hasVideoContent) {
            videoController.setVideoLifecycleCallbacks(new VideoPlayListener());
        }
    }
}
