/*
 * Loads and shows an app open ad each time the app process returns to the foreground, as long as
 * SharePrefs allows ads. The activity callbacks keep currentActivity on the latest started or
 * resumed activity. The process ON_START event then either shows a cached ad or, while the splash
 * screen is in front, only prefetches one. A cached ad is usable for four hours after loadTime,
 * and a show that cannot happen leads to a new fetch.
 */
package com.example.imr.yldownloader.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.imr.yldownloader.ui.SplashActivity;

import app.res.StringRes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;

import java.util.Date;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Shared by all instances and only read in this class; while it is true, showAdIfAvailable
     * neither shows nor fetches.
     */
    static boolean isShowingAd;
    public AppOpenAdLoadCallback loadCallback;
    private final ApplicationClass applicationClass;
    private Activity currentActivity;
    private AppOpenAd appOpenAd;
    private SharePrefs sharedPreferencesClass;

    /**
     * Epoch milliseconds of the current ad's load; at its default of 0 any ad counts as expired.
     */
    long loadTime;
    static boolean showAdFt = true;
    static boolean showNextScreenBool = false;

    public AppOpenManager(@NonNull ApplicationClass applicationClass) {
        this.applicationClass = applicationClass;
        this.sharedPreferencesClass = new SharePrefs(this.applicationClass.getApplicationContext());
        this.applicationClass.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, whichever one is current.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    /**
     * Fires when the whole process comes to the foreground, not for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (this.sharedPreferencesClass.getShowAds()) {
            // Over the splash screen the ad is only loaded, ready for a later foreground start.
            if (!(this.currentActivity instanceof SplashActivity)) {
                showAdIfAvailable();
            } else {
                fetchAd();
            }
        }
        Log.d(LOG_TAG, "onStart");
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public final void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            AppOpenContentCallback appOpenContentCallback = new AppOpenContentCallback(this);
            AppOpenAd appOpenAd = this.appOpenAd;
            if (appOpenAd != null) {
                // Attach the full-screen content callback to the loaded ad
                appOpenAd.setFullScreenContentCallback(appOpenContentCallback);
            }
            AppOpenAd adToShow = this.appOpenAd;
            if (adToShow != null) {
                adToShow.show(this.currentActivity);
            }
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // No fetch happens while an ad is on screen; otherwise a missing or expired ad is
            // replaced by a new load.
            if (!isShowingAd) {
                fetchAd();
            }
        }
    }

    private boolean isAdAvailable() {
        return this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L);
    }

    /**
     * With numHours 4 the limit is 4 * 3600000 = 14,400,000 ms, so an ad loaded 3 hours ago
     * (10,800,000 ms) is fresh and one loaded 5 hours ago is not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        return new Date().getTime() - this.loadTime < numHours * 3600000;
    }

    public final void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        // The callback is stored first and then read back through getLoadCallback for the load
        // call.
        setLoadCallback(new AppOpenLoadCallback(this));
        AdRequest adRequest = getAdRequest();
        Context context = this.applicationClass;
        // The ad unit id comes from a string resource, and the application context keeps the load
        // independent of any activity.
        AppOpenAd.load(context, context.getString(StringRes.open_ad), adRequest, getLoadCallback());
    }

    public final AppOpenAd getAppOpenAd() {
        return this.appOpenAd;
    }

    public final AppOpenAdLoadCallback getLoadCallback() {
        return this.loadCallback;
    }

    public final SharePrefs getSharedPreferencesClass() {
        return this.sharedPreferencesClass;
    }

    public final void setAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    public final void setLoadCallback(AppOpenAdLoadCallback appOpenAdLoadCallback) {
        this.loadCallback = appOpenAdLoadCallback;
    }

    public final void setSharedPreferencesClass(SharePrefs sharePrefs) {
        this.sharedPreferencesClass = sharePrefs;
    }
}
