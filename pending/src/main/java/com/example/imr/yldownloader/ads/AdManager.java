package com.example.imr.yldownloader.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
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
import adinternal.AdLoadedListenerStub;
import ads.internal.NativeAdImage;
import adinternal.NativeAdImpl;
import adinternal.NativeAdOptionsStub;
import adinternal.NativeAdRemote;
import adinternal.RemoteProxy;

import ads.client.AdListenerStub;
import adclient.AdLoaderDelegate;
import ads.client.MediaContentWrapper;
import adclient.RemoteVideoController;
import adclient.RemoteVideoControllerProxy;
import adclient.VideoControllerStub;

import checks.NullChecks;
import adsdk.AdLoaderBuilder;
import adsdk.AdRequestBuilder;
import adsdk.AdRequestData;
import adsdk.BannerAdView;
import adsdk.BannerSize;
import adsdk.BaseBannerView;
import adsdk.NativeLoader;
import adutil.AdLog;
import ads.AdUtils;
import holder.AdViewHolder;
import interstitial.InterstitialAdHandle;
import rewarded.RewardedInterstitialHandle;
import nativead.NativeAdHandle;
import video.VideoControllerHolder;

/**
 * Loads and shows banner, collapsible, inline, native, interstitial and rewarded-interstitial ads
 * for one activity. Every load except the rewarded interstitial first checks the showAds
 * preference. The banner loaders hide the ad-area TextView as GONE (8) when ads are off.
 */
public final class AdManager {
    private Activity activity;
    private LinearLayout adView;
    /**
     * Currently displayed native ad; replaced ads are released in onNativeAdLoaded.
     */
    private NativeAdHandle admobNativeAd;
    /**
     * Stays null until a loaded interstitial is stored; showing while it is null does nothing.
     */
    InterstitialAdHandle mInterstitialAd;
    FirebaseEventLogger firebaseEvents;
    AdPreferences sharePrefs;
    RewardedInterstitialHandle rewardedInterstitialAd;


    public AdManager(Activity activity) {
        NullChecks.checkNotNullParameter("activity", activity);
        this.activity = activity;
        // Preferences stay bound to the constructor's activity; setActivity does not rebuild them.
        sharePrefs = new AdPreferences(this.activity);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void setActivity(Activity activity) {
        NullChecks.checkNotNullParameter("<set-?>", activity);
        this.activity = activity;
    }

    private final BannerSize getAdSize() {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        NullChecks.checkNotNullExpressionValue("activity.windowManager.defaultDisplay", defaultDisplay);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width in dp, truncated. For example, 1080 px at density 2.625 gives 411, which falls in
        // the 320x50 tier: round(411 / 320 * 50) = 64.
        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
        Activity activity = this.activity;
        BannerSize baseSize = BannerSize.BASE_SIZE;
        int pixelHeight = AdUtils.getPixelHeight(activity);
        BannerSize adSize;
        // AdUtils returns -1 when no height is available; the invalid size is used then and no
        // height is computed.
        if (pixelHeight == -1) {
            adSize = BannerSize.INVALID_SIZE;
        } else {
            // Height cap is 15% of pixelHeight, never above 90. If this cap is below 50, the floor
            // of 50 in the next line wins.
            final int min = Math.min(90, Math.round(pixelHeight * 0.15f));
            // Height tiers by width in dp: above 655 scales 728x90, 633 to 655 is 81, 527 to 632
            // scales 468x60, 433 to 526 is 68, and anything narrower scales 320x50. The tier value
            // is capped at min and then raised to at least 50. Example: width 700 gives round(700
            // / 728 * 90) = 87; with pixelHeight 800, min is min(90, 120) = 90, so the height is
            // 87.
            final int max = Math.max(Math.min(width > 655 ? Math.round((width / 728.0f) * 90.0f) : width > 632 ? 81 : width > 526 ? Math.round((width / 468.0f) * 60.0f) : width > 432 ? 68 : Math.round((width / 320.0f) * 50.0f), min), 50);
            adSize = new BannerSize(width, max);
        }
        // The adaptive flag is set on whichever size is returned, including the invalid one.
        adSize.adaptive = true;
        return adSize;
    }

    public final void loadBannerAd(RelativeLayout relativeLayout, TextView tvAdArea, boolean isBottom, boolean isMain, String isFromActivity) {
        NullChecks.checkNotNullParameter("relativeLayout", relativeLayout);
        NullChecks.checkNotNullParameter("adArea", tvAdArea);
        NullChecks.checkNotNullParameter("isFromActivity", isFromActivity);
        // Ad unit comes from the main or the general collapsible id depending on isMain. No
        // collapsible extra is attached here, so this is a plain adaptive banner.
        if (this.sharePrefs.getShowAds()) {
            final AdViewHolder adViewHolder = new AdViewHolder();
            BaseBannerView adView = new BannerAdView(this.activity);
            adViewHolder.adView = adView;
            adView.setAdSize(getAdSize());
            String mainCollapsibleAdIds = isMain ? this.sharePrefs.getMainCollapsibleAdIds() : this.sharePrefs.getCollapsibleAdIds();
            ((BannerAdView) adViewHolder.adView).setAdUnitId(mainCollapsibleAdIds);
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            AdRequestData adRequest = new AdRequestData(requestBuilder);
            ((BannerAdView) adViewHolder.adView).setAdListener(new CenteredAdLoadListener(relativeLayout, adViewHolder));
            ((BannerAdView) adViewHolder.adView).loadAd(adRequest);
            return;
        }
        tvAdArea.setVisibility(8);
    }

    public final void loadCollapsibleAd(RelativeLayout relativeLayout, TextView adArea) {
        NullChecks.checkNotNullParameter("relativeLayout", relativeLayout);
        NullChecks.checkNotNullParameter("adArea", adArea);
        this.firebaseEvents = new FirebaseEventLogger(this.activity);
        if (this.sharePrefs.getShowAds()) {
            BannerAdView adView = new BannerAdView(this.activity);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(this.sharePrefs.getMainCollapsibleAdIds());
            Bundle bundle = new Bundle();
            // Always bottom-collapsible and always uses the main collapsible ad unit id, unlike
            // loadCollapsibleBannerAd.
            bundle.putString("collapsible", "bottom");
            AdRequestBuilder requestBuilder = (AdRequestBuilder) new AdRequestBuilder().addExtras(bundle);
            adView.setAdListener(new BannerAdLoadListener(relativeLayout, adView));
            adView.loadAd(new AdRequestData(requestBuilder));
            return;
        }
        adArea.setVisibility(8);
    }

    public final void loadCollapsibleBannerAd(RelativeLayout relativeLayout, TextView adArea, boolean isBottom, boolean isMain, String isActivity) {
        NullChecks.checkNotNullParameter("relativeLayout", relativeLayout);
        NullChecks.checkNotNullParameter("adArea", adArea);
        NullChecks.checkNotNullParameter("isFromActivity", isActivity);
        // Created before the showAds check, so firebaseEvents is set even when no ad loads.
        this.firebaseEvents = new FirebaseEventLogger(this.activity);
        if (this.sharePrefs.getShowAds()) {
            FirebaseEventLogger firebaseEventLogger = this.firebaseEvents;
            if (firebaseEventLogger == null) {
                NullChecks.throwUninitializedPropertyAccessException("firebaseEvents");
                throw null;
            }
            // Event value joins the prefix and the caller tag, e.g. "Home" gives
            // "CollapsibleBannerAd_Home".
            firebaseEventLogger.saveEventsAnalytics("CollapsibleBannerAd", "CollapsibleBannerAd_".concat(isActivity));
            AdViewHolder adViewHolder = new AdViewHolder();
            BaseBannerView adView = new BannerAdView(this.activity);
            adViewHolder.adView = adView;
            adView.setAdSize(getAdSize());
            String mainCollapsibleAdIds = isMain ? this.sharePrefs.getMainCollapsibleAdIds() : sharePrefs.getCollapsibleAdIds();
            ((BannerAdView) adViewHolder.adView).setAdUnitId(mainCollapsibleAdIds);
            Bundle bundle = new Bundle();
            // isBottom picks which edge the banner collapses toward.
            bundle.putString("collapsible", isBottom ? "bottom" : "top");
            AdRequestBuilder requestBuilder = (AdRequestBuilder) new AdRequestBuilder().addExtras(bundle);
            ((BannerAdView) adViewHolder.adView).setAdListener(new CenteredRelativeAdListener(relativeLayout, adViewHolder));
            ((BannerAdView) adViewHolder.adView).loadAd(new AdRequestData(requestBuilder));
            return;
        }
        adArea.setVisibility(8);
    }

    public final void loadCollapsibleBannerAdTest(RelativeLayout relativeLayout, TextView adArea, boolean isFromActivity, boolean isMain) {
        NullChecks.checkNotNullParameter("relativeLayout", relativeLayout);
        NullChecks.checkNotNullParameter("adArea", adArea);
        // Loads only when both showAds and adControl are true, and uses the fixed size instead of
        // the adaptive one.
        if (sharePrefs.getShowAds() && sharePrefs.getAdControl()) {
            BannerAdView adView = new BannerAdView(activity);
            adView.setAdSize(BannerSize.FIXED_SIZE);
            adView.setAdUnitId(isMain ? this.sharePrefs.getMainCollapsibleAdIds() : sharePrefs.getCollapsibleAdIds());
            // the bundle is filled but not attached to the request
            new Bundle().putString("collapsible", isFromActivity ? "top" : "bottom");
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            adView.setAdListener(new CenteredAdListener(relativeLayout, adView));
            adView.loadAd(new AdRequestData(requestBuilder));
            return;
        }
        adArea.setVisibility(8);
    }

    public final void loadInlineBanner(final FrameLayout frameLayout, TextView textView) {
        NullChecks.checkNotNullParameter("frameLayout", frameLayout);
        NullChecks.checkNotNullParameter("adArea", textView);
        if (sharePrefs.getShowAds()) {
            BannerAdView adView = new BannerAdView(this.activity);
            Activity activity = this.activity;
            BannerSize baseSize = BannerSize.BASE_SIZE;
            int pixelHeight = AdUtils.getPixelHeight(activity);
            BannerSize adSize;
            // Same -1 sentinel as getAdSize. Otherwise width is 300 with height 0, and the inline
            // maximum height takes pixelHeight as its value.
            if (pixelHeight == -1) {
                adSize = BannerSize.INVALID_SIZE;
            } else {
                adSize = new BannerSize(300, 0);
                adSize.inlineMaxHeight = pixelHeight;
                adSize.inlineAdaptive = true;
            }
            adView.setAdSize(adSize);
            // The ad unit comes from a string resource, not from the preferences.
            adView.setAdUnitId(this.activity.getResources().getString(StringRes.adaptive_banner));
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            adView.setAdListener(new CenteredFrameAdListener(frameLayout, adView));
            adView.loadAd(new AdRequestData(requestBuilder));
            return;
        }
        textView.setVisibility(8);
    }

    /**
     * Only hides the ad area; no ad is requested.
     */
    public final void loadAdaptiveBanner(RelativeLayout relativeLayout, TextView tvAdArea) {
        NullChecks.checkNotNullParameter("relativeLayout", relativeLayout);
        NullChecks.checkNotNullParameter("tvAdArea", tvAdArea);
        tvAdArea.setVisibility(8);
    }

    public final void loadInterstitialAd(boolean isMain) {
        // Interstitial loads and shows both require showAds and adControl. isMain picks the static
        // id instead of the general one.
        if (sharePrefs.getShowAds() && sharePrefs.getAdControl()) {
            String staticInterstitialAdIds = isMain ? sharePrefs.getStaticInterstitialAdIds() : sharePrefs.getInterstitialAdIds();
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            AdRequestData adRequest = new AdRequestData(requestBuilder);
            InterstitialAdHandle.load(activity, staticInterstitialAdIds, adRequest, new InterstitialAdCallback(this));
        }
    }

    public final void showInterstitialAd() {
        if (sharePrefs.getShowAds() && sharePrefs.getAdControl()) {
            // Showing is posted to the UI thread, so this method may be called from any thread.
            activity.runOnUiThread(() -> runShowInterstitialAd(this));
        }
    }

    public static void runShowInterstitialAd(AdManager adManager) {
        showInterstitialAdFor(adManager);
    }

    private static final void showInterstitialAdFor(AdManager adManager) {
        NullChecks.checkNotNullParameter("this$0", adManager);
        InterstitialAdHandle interstitialAd = adManager.mInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(adManager.activity);
        }
    }

    /**
     * Runs without checking showAds or adControl.
     */
    public final void loadRewardedInterstitial() {
        Context activity = this.activity;
        String string = activity.getString(StringRes.rewarded_interstitial);
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        RewardedInterstitialHandle.load(activity, string,
                new AdRequestData(requestBuilder), new RewardedListener(this));
    }

    public final void loadNativeLargeAdmob(Activity activity, final FrameLayout frameLayout, final TextView adArea, final int layout) {
        NullChecks.checkNotNullParameter("activity", activity);
        NullChecks.checkNotNullParameter("frameLayout", frameLayout);
        NullChecks.checkNotNullParameter("adArea", adArea);
        this.firebaseEvents = new FirebaseEventLogger(activity);
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilder(activity, activity.getString(StringRes.large_native));
        // Listener, ad listener and options are each set in their own try block, so a failure in
        // one is logged and the rest still run. build() comes only after all three.
        AdLoaderDelegate delegate = loaderBuilder.delegate;
        NativeLoadListener loadListener = new NativeLoadListener(activity, adArea, frameLayout, this, layout);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            delegate.addNativeAdListener(new AdLoadedListenerStub(1, loadListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        ConsentFailAdCallback adCallback = new ConsentFailAdCallback(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            delegate.setAdListener(new AdListenerStub(adCallback));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            delegate.setNativeAdOptions(new NativeAdOptionsStub(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        NativeLoader loader = loaderBuilder.build();
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        loader.loadAd(new AdRequestData(requestBuilder));
    }

    private static final void onNativeAdLoaded(Activity activity,
                                               TextView adArea, FrameLayout frameLayout, AdManager adManager, int nativeLayout, NativeAdHandle nativeAd) {
        NullChecks.checkNotNullParameter("$activity", activity);
        NullChecks.checkNotNullParameter("$adArea", adArea);
        NullChecks.checkNotNullParameter("$frameLayout", frameLayout);
        NullChecks.checkNotNullParameter("this$0", adManager);
        NullChecks.checkNotNullParameter("nativeAd", nativeAd);
        // An ad that arrives after the activity is destroyed, finishing or being recreated is
        // released through remote call 13 and never attached to views. The method returns before
        // any view is touched.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            // destroy the ad that arrived too late
            NativeAdImpl lateAd = (NativeAdImpl) nativeAd;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy remote = lateAd.remote;
                remote.transact(remote.obtainData(), 13);
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            return;
        }
        // Placeholder text is hidden and the frame's background cleared once an ad is ready to
        // show.
        adArea.setVisibility(8);
        frameLayout.setBackground(null);
        // The previous native ad is released before the new one is stored, so this manager holds
        // at most one live native ad.
        NativeAdHandle previousAd = adManager.admobNativeAd;
        if (previousAd != null) {
            // destroy the ad being replaced
            NativeAdImpl previousImpl = (NativeAdImpl) previousAd;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy remote = previousImpl.remote;
                remote.transact(remote.obtainData(), 13);
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
        }
        // Stored before inflation, so the field points at the new ad even if the layout root turns
        // out not to be a NativeAdView.
        adManager.admobNativeAd = nativeAd;
        View inflate = activity.getLayoutInflater().inflate(nativeLayout, null);
        // Inflated without a parent. If the root is not a NativeAdView, the frame is still made
        // visible but nothing is added to it.
        NativeAdView nativeAdView = inflate instanceof NativeAdView ? (NativeAdView) inflate : null;
        if (nativeAdView != null) {
            adManager.populateUnifiedNativeLargeAdView(nativeAd, nativeAdView);
        }
        frameLayout.setVisibility(0);
        if (nativeAdView != null) {
            frameLayout.addView(nativeAdView);
        }
        // firebaseEvents is assigned in loadNativeLargeAdmob before the load starts. Calling this
        // path without that assignment reaches the uninitialized-property branch.
        if (adManager.sharePrefs.getOnConsentFail()) {
            FirebaseEventLogger firebaseEventLogger = adManager.firebaseEvents;
            if (firebaseEventLogger == null) {
                NullChecks.throwUninitializedPropertyAccessException("firebaseEvents");
                throw null;
            }
            firebaseEventLogger.saveEventsAnalytics("MenuActivity", "MenuActivity_onConsentFail_AdShow");
        }
    }

    public static void runNativeAdLoaded(Activity activity, TextView textView, FrameLayout frameLayout, AdManager adManager, int layout, NativeAdImpl nativeAd) {
        onNativeAdLoaded(activity, textView,
                frameLayout, adManager, layout, nativeAd);
    }

    /**
     * All asset views are bound before any text is read, and setNativeAd is called only after
     * every asset is filled. A failed remote read yields null, which takes the same path as a
     * missing asset.
     */
    private final void populateUnifiedNativeLargeAdView(NativeAdHandle nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(IdRes.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(IdRes.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(IdRes.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(IdRes.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(IdRes.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(IdRes.ad_price));
        nativeAdView.setStoreView(nativeAdView.findViewById(IdRes.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(IdRes.ad_advertiser));
        // the ad's texts are read through remote calls: 2 headline, 4 body, 6 call to action, 7 advertiser, 9 store, 10 price
        Object headlineView = nativeAdView.getHeadlineView();
        if (!(headlineView instanceof TextView)) {
            headlineView = null;
        }
        TextView textView = (TextView) headlineView;
        if (textView != null) {
            NativeAdImpl headlineAd = (NativeAdImpl) nativeAd;
            String headline;
            try {
                RemoteProxy remote = headlineAd.remote;
                Parcel reply = remote.transactAndRead(remote.obtainData(), 2);
                headline = reply.readString();
                reply.recycle();
            } catch (RemoteException e) {
                AdLog.error("", e);
                headline = null;
            }
            textView.setText(headline);
        }
        MediaView mediaView = nativeAdView.getMediaView();
        if (mediaView != null) {
            NativeAdRemote adRemote = ((NativeAdImpl) nativeAd).remote;
            MediaContentWrapper content;
            try {
                if (adRemote.getMediaContent() != null) {
                    content = new MediaContentWrapper(adRemote.getMediaContent());
                } else {
                    content = null;
                }
            } catch (RemoteException e) {
                AdLog.error("", e);
                content = null;
            }
            mediaView.setMediaContent(content);
        }
        // Each reply Parcel is recycled right after its string is read. A RemoteException skips
        // the recycle and leaves the value null.
        NativeAdImpl adImpl = (NativeAdImpl) nativeAd;
        String body;
        try {
            RemoteProxy remote = adImpl.remote;
            Parcel reply = remote.transactAndRead(remote.obtainData(), 4);
            body = reply.readString();
            reply.recycle();
        } catch (RemoteException e) {
            AdLog.error("", e);
            body = null;
        }
        // A missing text asset makes its view INVISIBLE (4), which keeps its layout space. A
        // present one is made VISIBLE (0) and filled.
        if (body == null) {
            Object bodyView = nativeAdView.getBodyView();
            if (!(bodyView instanceof TextView)) {
                bodyView = null;
            }
            TextView textView2 = (TextView) bodyView;
            if (textView2 != null) {
                textView2.setVisibility(4);
            }
        } else {
            Object bodyView2 = nativeAdView.getBodyView();
            if (!(bodyView2 instanceof TextView)) {
                bodyView2 = null;
            }
            TextView textView3 = (TextView) bodyView2;
            if (textView3 != null) {
                textView3.setVisibility(0);
            }
            Object bodyView3 = nativeAdView.getBodyView();
            if (!(bodyView3 instanceof TextView)) {
                bodyView3 = null;
            }
            TextView textView4 = (TextView) bodyView3;
            if (textView4 != null) {
                String bodyText;
                try {
                    RemoteProxy remote = adImpl.remote;
                    Parcel reply = remote.transactAndRead(remote.obtainData(), 4);
                    bodyText = reply.readString();
                    reply.recycle();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    bodyText = null;
                }
                textView4.setText(bodyText);
            }
        }
        String callToAction;
        try {
            RemoteProxy remote = adImpl.remote;
            Parcel reply = remote.transactAndRead(remote.obtainData(), 6);
            callToAction = reply.readString();
            reply.recycle();
        } catch (RemoteException e) {
            AdLog.error("", e);
            callToAction = null;
        }
        if (callToAction == null) {
            Object callToActionView = nativeAdView.getCallToActionView();
            if (!(callToActionView instanceof Button)) {
                callToActionView = null;
            }
            Button button = (Button) callToActionView;
            if (button != null) {
                button.setVisibility(4);
            }
        } else {
            Object callToActionView2 = nativeAdView.getCallToActionView();
            if (!(callToActionView2 instanceof Button)) {
                callToActionView2 = null;
            }
            Button button2 = (Button) callToActionView2;
            if (button2 != null) {
                button2.setVisibility(0);
            }
            Object callToActionView3 = nativeAdView.getCallToActionView();
            if (!(callToActionView3 instanceof Button)) {
                callToActionView3 = null;
            }
            Button button3 = (Button) callToActionView3;
            if (button3 != null) {
                String callToActionText;
                try {
                    RemoteProxy remote = adImpl.remote;
                    Parcel reply = remote.transactAndRead(remote.obtainData(), 6);
                    callToActionText = reply.readString();
                    reply.recycle();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    callToActionText = null;
                }
                button3.setText(callToActionText);
            }
        }
        // The icon is the only asset read from a local field instead of a remote call. A missing
        // icon hides its view as GONE (8), which collapses its space, unlike the text assets.
        if (adImpl.icon == null) {
            Object iconView = nativeAdView.getIconView();
            if (!(iconView instanceof ImageView)) {
                iconView = null;
            }
            ImageView imageView = (ImageView) iconView;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
        } else {
            Object iconView2 = nativeAdView.getIconView();
            if (!(iconView2 instanceof ImageView)) {
                iconView2 = null;
            }
            ImageView imageView2 = (ImageView) iconView2;
            if (imageView2 != null) {
                NativeAdImage icon = adImpl.icon;
                // Guarded by the null check above; icon is non-null in this branch.
                NullChecks.checkNotNull(icon);
                imageView2.setImageDrawable(icon.drawable);
            }
            Object iconView3 = nativeAdView.getIconView();
            if (!(iconView3 instanceof ImageView)) {
                iconView3 = null;
            }
            ImageView imageView3 = (ImageView) iconView3;
            if (imageView3 != null) {
                imageView3.setVisibility(0);
            }
        }
        String price;
        try {
            RemoteProxy remote = adImpl.remote;
            Parcel reply = remote.transactAndRead(remote.obtainData(), 10);
            price = reply.readString();
            reply.recycle();
        } catch (RemoteException e) {
            AdLog.error("", e);
            price = null;
        }
        if (price == null) {
            Object priceView = nativeAdView.getPriceView();
            if (!(priceView instanceof TextView)) {
                priceView = null;
            }
            TextView textView5 = (TextView) priceView;
            if (textView5 != null) {
                textView5.setVisibility(4);
            }
        } else {
            Object priceView2 = nativeAdView.getPriceView();
            if (!(priceView2 instanceof TextView)) {
                priceView2 = null;
            }
            TextView textView6 = (TextView) priceView2;
            if (textView6 != null) {
                textView6.setVisibility(0);
            }
            Object priceView3 = nativeAdView.getPriceView();
            if (!(priceView3 instanceof TextView)) {
                priceView3 = null;
            }
            TextView textView7 = (TextView) priceView3;
            if (textView7 != null) {
                String priceText;
                try {
                    RemoteProxy remote = adImpl.remote;
                    Parcel reply = remote.transactAndRead(remote.obtainData(), 10);
                    priceText = reply.readString();
                    reply.recycle();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    priceText = null;
                }
                textView7.setText(priceText);
            }
        }
        String store;
        try {
            RemoteProxy remote = adImpl.remote;
            Parcel reply = remote.transactAndRead(remote.obtainData(), 9);
            store = reply.readString();
            reply.recycle();
        } catch (RemoteException e) {
            AdLog.error("", e);
            store = null;
        }
        if (store == null) {
            Object storeView = nativeAdView.getStoreView();
            if (!(storeView instanceof TextView)) {
                storeView = null;
            }
            TextView textView8 = (TextView) storeView;
            if (textView8 != null) {
                textView8.setVisibility(4);
            }
        } else {
            Object storeView2 = nativeAdView.getStoreView();
            if (!(storeView2 instanceof TextView)) {
                storeView2 = null;
            }
            TextView textView9 = (TextView) storeView2;
            if (textView9 != null) {
                textView9.setVisibility(0);
            }
            Object storeView3 = nativeAdView.getStoreView();
            if (!(storeView3 instanceof TextView)) {
                storeView3 = null;
            }
            TextView textView10 = (TextView) storeView3;
            if (textView10 != null) {
                String storeText;
                try {
                    RemoteProxy remote = adImpl.remote;
                    Parcel reply = remote.transactAndRead(remote.obtainData(), 9);
                    storeText = reply.readString();
                    reply.recycle();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    storeText = null;
                }
                textView10.setText(storeText);
            }
        }
        String advertiser;
        try {
            RemoteProxy remote = adImpl.remote;
            Parcel reply = remote.transactAndRead(remote.obtainData(), 7);
            advertiser = reply.readString();
            reply.recycle();
        } catch (RemoteException e) {
            AdLog.error("", e);
            advertiser = null;
        }
        if (advertiser == null) {
            Object advertiserView = nativeAdView.getAdvertiserView();
            if (!(advertiserView instanceof TextView)) {
                advertiserView = null;
            }
            TextView textView11 = (TextView) advertiserView;
            if (textView11 != null) {
                textView11.setVisibility(4);
            }
        } else {
            Object advertiserView2 = nativeAdView.getAdvertiserView();
            if (!(advertiserView2 instanceof TextView)) {
                advertiserView2 = null;
            }
            TextView textView12 = (TextView) advertiserView2;
            if (textView12 != null) {
                String advertiserText;
                try {
                    RemoteProxy remote = adImpl.remote;
                    Parcel reply = remote.transactAndRead(remote.obtainData(), 7);
                    advertiserText = reply.readString();
                    reply.recycle();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    advertiserText = null;
                }
                textView12.setText(advertiserText);
            }
            Object advertiserView3 = nativeAdView.getAdvertiserView();
            if (!(advertiserView3 instanceof TextView)) {
                advertiserView3 = null;
            }
            TextView textView13 = (TextView) advertiserView3;
            if (textView13 != null) {
                textView13.setVisibility(0);
            }
        }
        nativeAdView.setNativeAd(nativeAd);
        NativeAdRemote contentSource = adImpl.remote;
        MediaContentWrapper mediaContent;
        try {
            if (contentSource.getMediaContent() != null) {
                mediaContent = new MediaContentWrapper(contentSource.getMediaContent());
            } else {
                mediaContent = null;
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
            mediaContent = null;
        }
        // mediaContent must be non-null from here on, because its controller and remote are
        // dereferenced next. An ad with no media content, or a failed remote read, does not get
        // past this line.
        NullChecks.checkNotNull(mediaContent);
        VideoControllerHolder videoController = mediaContent.videoController;
        RemoteProxy contentRemote = mediaContent.remote;
        try {
            Parcel reply = contentRemote.transactAndRead(contentRemote.obtainData(), 7);
            // The binder is wrapped as IVideoController. A same-process implementation is used
            // directly; otherwise a proxy is created around the binder.
            IBinder binder = reply.readStrongBinder();
            int stubCode = VideoControllerStub.stubCode;
            RemoteVideoController currentController;
            if (binder == null) {
                currentController = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
                currentController = localInterface instanceof RemoteVideoController ? (RemoteVideoController) localInterface : new RemoteVideoControllerProxy(binder);
            }
            reply.recycle();
            // The controller is installed on the holder only when the first read returns a binder.
            // A null binder leaves the holder unchanged.
            if (currentController != null) {
                RemoteVideoController remoteController = null;
                Parcel controllerReply = contentRemote.transactAndRead(contentRemote.obtainData(), 7);
                IBinder controllerBinder = controllerReply.readStrongBinder();
                if (controllerBinder != null) {
                    IInterface localInterface = controllerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
                    remoteController = localInterface instanceof RemoteVideoController ? (RemoteVideoController) localInterface : new RemoteVideoControllerProxy(controllerBinder);
                }
                controllerReply.recycle();
                videoController.setController(remoteController);
            }
        } catch (RemoteException e) {
            AdLog.error("Exception occurred while getting video controller", e);
        }
        NullChecks.checkNotNullExpressionValue("nativeAd.mediaContent!!.videoController", videoController);
        // The controller is read under the holder's lock because setController may write it from
        // another path.
        boolean hasVideoContent = false;
        synchronized (videoController.lock) {
            if ((RemoteVideoController) videoController.controller != null) {
                hasVideoContent = true;
            }
        }
        // Lifecycle callbacks are attached only when a video controller exists; image-only media
        // gets none.
        if (hasVideoContent) {
            videoController.setLifecycleCallbacks(new VideoPlayListener());
        }
    }
}
