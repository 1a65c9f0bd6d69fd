/*
 * Runs the launch screen. It fetches ad and screen switches from Firebase Remote Config and stores
 * them in SharePrefs, gathers ad consent through the User Messaging Platform, starts the Mobile
 * Ads SDK, then either loads an app-open ad or routes straight to the next screen. The flow is a
 * chain of callbacks: the public static on... methods are thin entry points for the listener and
 * runnable classes, each forwarding to a private handler. The config success and failure handlers
 * both end in checkConsent, every consent path ends in initializeMobileAdsSdk, and SDK
 * initialization decides between the ad and sendToNextActivity. isLoaded, isAdStuck, appOpenAd and
 * appOpenManager are state shared by the ad-load callback, the timeout handler and the show path.
 */
package com.example.imr.yldownloader.ui;

import ads.client.DelegatingAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.imr.yldownloader.R;
import com.example.imr.yldownloader.ads.AppOpenManager;
import com.example.imr.yldownloader.ads.ApplicationClass;
import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.example.imr.yldownloader.ads.InterstitialAdManager;
import com.example.imr.yldownloader.ads.SharePrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashActivity extends BaseActivity {
    /**
     * Set only when the stored "onresume" flag is 1, so it can be null; the timeout handler checks
     * for null before using it.
     */
    public AppOpenManager appOpenManager;
    /**
     * Holds the ad taken from the manager in the timeout path; showHeldAppOpenAd shows whatever
     * this field holds.
     */
    AppOpenAd appOpenAd;

    /**
     * The timeout handler runs its body only while this is false, and sets it true when it
     * navigates away without an ad.
     */
    private boolean isLoaded;
    /**
     * Set true when the timeout fires before a load, and cleared again if the manager turns out to
     * hold an ad to show.
     */
    private boolean isAdStuck;
    /**
     * Saved by checkConsent so that handleConsentFormDismissed can re-read canRequestAds after the
     * form closes.
     */
    private ConsentInformation consentInformation;
    com.example.imr.yldownloader.ads.FirebaseEventLogger firebaseEvents;
    /**
     * Text from an incoming plain-text share, or empty when there is none; every route forwards it
     * as the "shared_link" extra.
     */
    public String sharedText;
    com.example.imr.yldownloader.ads.SharePrefs sharePrefs;

    /**
     * Goes straight to MainActivity, bypassing the first-run and "download_animation" checks that
     * sendToNextActivity applies.
     */
    private static final void afterInAppSplashDelay(SplashActivity activity) {
        activity.sendToMainActivity();
    }

    // Entry points called by the runnables and listeners of this screen.
    public static void onAppOpenAdTimeout(SplashActivity splashActivity) {
        handleAppOpenAdTimeout(splashActivity);
    }

    public static void onRemoteConfigFailure(SplashActivity splashActivity, Exception exc) {
        handleRemoteConfigFailure(splashActivity, exc);
    }

    public static void onConsentInfoUpdateFailure(SplashActivity splashActivity, FormError formError) {
        handleConsentInfoUpdateFailure(splashActivity, formError);
    }

    public static void onConsentFormDismissed(SplashActivity splashActivity, FormError formError) {
        handleConsentFormDismissed(splashActivity, formError);
    }

    public static void onRemoteConfigFetched(FirebaseRemoteConfig firebaseRemoteConfig, SplashActivity splashActivity, Void result) {
        handleRemoteConfigFetched(firebaseRemoteConfig, splashActivity, result);
    }

    public static void onInAppSplashDelayFinished(SplashActivity splashActivity) {
        afterInAppSplashDelay(splashActivity);
    }

    public static void onMobileAdsInitialized(SplashActivity splashActivity, InitializationStatus initializationStatus) {
        handleMobileAdsInitialized(splashActivity, initializationStatus);
    }

    public static void showAppOpenAd(SplashActivity splashActivity) {
        showHeldAppOpenAd(splashActivity);
    }

    public static void onConsentInfoUpdateSuccess(SplashActivity splashActivity) {
        handleConsentInfoUpdateSuccess(splashActivity);
    }

    /**
     * Reads and stores the flags and then moves on to consent; the checked JSONException is
     * rethrown unchecked so callers need no throws clause.
     */
    public static void applyRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig, SplashActivity splashActivity) {
        try {
            storeRemoteConfigFlags(firebaseRemoteConfig, splashActivity);
        } catch (JSONException e) {
            // A config value that is not the expected JSON object stops the splash here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * With a null held ad, openAdListener shows nothing and attaches no callback.
     */
    private static final void showHeldAppOpenAd(SplashActivity activity) {
        activity.openAdListener(activity.appOpenAd);
    }

    /**
     * Fires 20 seconds after loadAppOpenAd starts. If the manager already holds a preloaded ad,
     * that ad is shown on the UI thread; otherwise the user is routed on at once, to
     * LanguagesActivity on first run. The "Ad_Stuck" event is logged in both branches.
     */
    private static final void handleAppOpenAdTimeout(SplashActivity activity) {
        if (!activity.isLoaded) {
            activity.isAdStuck = true;
            activity.appOpenAd = activity.getAppOpenManager() != null ? activity.getAppOpenManager().getAppOpenAd() : null;
            if (activity.appOpenAd != null) {
                activity.isAdStuck = false;
                activity.runOnUiThread(new SplashTask(activity, 2));
                activity.firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_Ad_Out");
                // The manager's slot is cleared and a new fetch started, so the ad now being shown
                // is not kept for reuse.
                activity.getAppOpenManager().setAppOpenAd(null);
                activity.getAppOpenManager().fetchAd();
            } else {
                // Set before navigating, so a second run of this handler does nothing.
                activity.isLoaded = true;
                if (activity.sharePrefs.isFirstRun()) {
                    Intent intent = new Intent(activity, LanguagesActivity.class);
                    intent.putExtra("from", "splash");
                    intent.putExtra("shared_link", activity.getSharedText());
                    activity.startActivity(intent);
                    activity.finish();
                    // The first-run flag is cleared only here, after LanguagesActivity has
                    // started; sendToNextActivity reads it but never clears it.
                    activity.sharePrefs.isFirstRun(false);
                } else {
                    Intent intent = new Intent(activity, MenuActivity.class);
                    intent.putExtra("shared_link", activity.getSharedText());
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
            activity.firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_Ad_Stuck");
        }
    }

    /**
     * A failed consent lookup is recorded in prefs, but the ads SDK is still started so the splash
     * does not stall.
     */
    private static final void handleConsentInfoUpdateFailure(SplashActivity activity, FormError formError) {
        activity.sharePrefs.setOnConsentFail(true);
        activity.initializeMobileAdsSdk();
        activity.firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_onConsentFail");
        // For example, error code 2 with message "x" logs "2: x".
        String message = String.format("%s: %s", formError.getErrorCode(), formError.getMessage());
        Log.w("TAG", message);
    }

    /**
     * Only a stored "splash" value of 1 starts an app-open load; any other value routes onward at
     * once. The manager is created after that decision.
     */
    private static final void handleMobileAdsInitialized(SplashActivity activity, InitializationStatus initializationStatus) {
        // Called only for its side effect; the returned instance is not used here.
        InterstitialAdManager.Companion.getInstance(activity);
        if (activity.sharePrefs.isDisplay(1, "splash") == 1) {
            activity.loadAppOpenAd();
        } else {
            activity.sendToNextActivity();
        }
        // The manager created here is the one the 20-second timeout reads.
        // Without one, the timeout and a failed load find no held ad and move on.
        if (activity.sharePrefs.isDisplay(1, "onresume") == 1) {
            activity.setAppOpenManager(new AppOpenManager(ApplicationClass.Companion.getMAppInstance()));
        }
    }

    /**
     * After the consent info refreshes, the consent form is loaded and shown only when the SDK
     * reports that one is required.
     */
    private static final void handleConsentInfoUpdateSuccess(SplashActivity activity) {
        SplashResultHandler splashResultHandler = new SplashResultHandler(activity);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new DelegatingAdapter(6, splashResultHandler));
    }

    private final void sendToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("shared_link", getSharedText());
        startActivity(intent);
        finish();
    }

    /**
     * The timeout is posted before the load starts, so the 20-second window covers the load
     * itself; the load result goes to SplashAdLoadCallback.
     */
    private final void loadAppOpenAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(this, 1), 20000L);
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(this, getString(R.string.splash_open_ad), adRequest, new SplashAdLoadCallback(this));
    }

    /**
     * A minimum fetch interval of 0 together with fetch(0) makes each launch ask the server
     * instead of reusing cached values; the defaults supply values for keys the server does not
     * send.
     */
    private final void remoteConfiguration() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        remoteConfig.setConfigSettingsAsync(settings);

        // The defaults come from the key/value entries of the defaults XML the app ships
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        Task<Void> fetchTask = remoteConfig.fetch(0L);
        fetchTask.addOnSuccessListener(result -> onRemoteConfigFetched(remoteConfig, this, result));
        fetchTask.addOnFailureListener(new SplashFailureListener(this));
    }

    private static final void handleRemoteConfigFetched(FirebaseRemoteConfig firebaseRemoteConfig, SplashActivity activity, Void result) {
        // Activation makes the fetched values visible to getString; the follow-up work is then
        // delayed by 3 seconds.
        firebaseRemoteConfig.activate();
        new Handler(Looper.myLooper()).postDelayed(new androidx.activity.DispatchRunnable(firebaseRemoteConfig, 22, activity), 3000L);
    }

    /**
     * Each of the four config strings must be a JSON object holding every listed int key; a
     * missing key or non-JSON text throws before any flag is stored. For example,
     * {"splash":1,"onresume":0} stores splash=1 and onresume=0, so the splash ad loads but no
     * AppOpenManager is created.
     */
    private static final void storeRemoteConfigFlags(FirebaseRemoteConfig firebaseRemoteConfig, SplashActivity activity) throws JSONException {
        firebaseRemoteConfig.getString("TRANSLATE_API_NAME");
        JSONObject appOpenAdsConfig = new JSONObject(firebaseRemoteConfig.getString("APPOPEN_ADS_CONFIGURATION"));
        JSONObject bannerAdsConfig = new JSONObject(firebaseRemoteConfig.getString("BANNER_ADS_CONFIGURATION"));
        JSONObject screenShowConfig = new JSONObject(firebaseRemoteConfig.getString("SCREEN_SHOW_CONFIGURATION"));
        JSONObject interstitialAdsConfig = new JSONObject(firebaseRemoteConfig.getString("INTERSTITIAL_ADS_CONFIGURATION"));
        int splash = appOpenAdsConfig.getInt("splash");
        int onResume = appOpenAdsConfig.getInt("onresume");
        int homeScreen = bannerAdsConfig.getInt("homescreen");
        int videoResolution = bannerAdsConfig.getInt("video_resolution");
        int myDownloads = bannerAdsConfig.getInt("my_downloads");
        int videoDownloader = bannerAdsConfig.getInt("video_downloader");
        int videoResolutionInterstitial = interstitialAdsConfig.getInt("video_resolution");
        int videoDownloaderBack = interstitialAdsConfig.getInt("video_downloader_back");
        int settingBack = interstitialAdsConfig.getInt("setting_back");
        int onboarding = screenShowConfig.getInt("onboarding");
        int downloadAnimation = screenShowConfig.getInt("download_animation");
        int quickDownloader = screenShowConfig.getInt("quick_downloader");
        activity.sharePrefs.isDisplay("splash", splash);
        activity.sharePrefs.isDisplay("onresume", onResume);
        activity.sharePrefs.isDisplay("homescreen", homeScreen);
        activity.sharePrefs.isDisplay("video_resolution", videoResolution);
        activity.sharePrefs.isDisplay("my_downloads", myDownloads);
        activity.sharePrefs.isDisplay("video_downloader", videoDownloader);
        // The interstitial "video_resolution" value is stored under its own key so it does not
        // overwrite the banner flag of the same name saved above.
        activity.sharePrefs.isDisplay("videoResolutionInterstitial", videoResolutionInterstitial);
        activity.sharePrefs.isDisplay("video_downloader_back", videoDownloaderBack);
        activity.sharePrefs.isDisplay("setting_back", settingBack);
        activity.sharePrefs.isDisplay("onboarding", onboarding);
        activity.sharePrefs.isDisplay("download_animation", downloadAnimation);
        activity.sharePrefs.isDisplay("quick_downloader", quickDownloader);
        // Consent runs only after all twelve flags are stored, so the ad decisions in
        // handleMobileAdsInitialized read the values just fetched.
        activity.checkConsent();
    }

    /**
     * A failed fetch leaves the stored flags unchanged and still continues to consent.
     */
    private static final void handleRemoteConfigFailure(SplashActivity activity, Exception exception) {
        activity.checkConsent();
    }

    /**
     * If consent already allows ads, the fail flag is cleared and the SDK starts immediately.
     * Otherwise a consent update is requested: success leads to the form, and failure leads to
     * handleConsentInfoUpdateFailure.
     */
    public final void checkConsent() {
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        this.consentInformation = consentInformation;
        Boolean canRequestAds = consentInformation != null ? Boolean.valueOf(consentInformation.canRequestAds()) : null;
        if (canRequestAds.booleanValue()) {
            this.sharePrefs.setOnConsentFail(false);
            initializeMobileAdsSdk();
            return;
        }
        if (consentInformation != null) {
            ConsentInformation.OnConsentInfoUpdateSuccessListener successListener = () -> onConsentInfoUpdateSuccess(this);
            ConsentInformation.OnConsentInfoUpdateFailureListener failureListener = formError -> onConsentInfoUpdateFailure(this, formError);
            consentInformation.requestConsentInfoUpdate(this, consentRequestParameters, successListener, failureListener);
        }
    }

    private static final void handleConsentFormDismissed(SplashActivity activity, FormError formError) {
        // With a null formError this logs "null: null".
        String message = String.format("%s: %s", formError != null ? Integer.valueOf(formError.getErrorCode()) : null, formError != null ? formError.getMessage() : null);
        Log.w("TAG", message);
        ConsentInformation consentInformation = activity.consentInformation;
        Boolean canRequestAds = consentInformation != null ? Boolean.valueOf(consentInformation.canRequestAds()) : null;
        // The fail flag is cleared only when ads may be requested, but the SDK is started either
        // way, so a user who declines still moves on.
        if (canRequestAds.booleanValue()) {
            activity.sharePrefs.setOnConsentFail(false);
        }
        activity.initializeMobileAdsSdk();
    }

    /**
     * Routes to LanguagesActivity with "from"="splash" on first run; otherwise a stored
     * "download_animation" of 1 picks MenuActivity, and any other value picks MainActivity.
     * finish() removes the splash from the back stack.
     */
    final void sendToNextActivity() {
        Intent intent;
        if (this.sharePrefs.isFirstRun()) {
            intent = new Intent(this, LanguagesActivity.class);
            intent.putExtra("from", "splash");
        } else {
            if (this.sharePrefs.isDisplay(1, "download_animation") == 1) {
                intent = new Intent(this, MenuActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        }
        intent.putExtra("shared_link", getSharedText());
        startActivity(intent);
        finish();
    }

    /**
     * SplashActivityHolder receives the completion callback once the SDK finishes initializing.
     */
    private final void initializeMobileAdsSdk() {
        MobileAds.initialize(this, new SplashActivityHolder(this));
    }

    public final String getSharedText() {
        return this.sharedText;
    }

    public final void setSharedText(String sharedText) {
        this.sharedText = sharedText;
    }

    public final AppOpenManager getAppOpenManager() {
        return this.appOpenManager;
    }

    public final void setAppOpenManager(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    public final boolean isLoaded() {
        return this.isLoaded;
    }

    public final void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public final boolean isAdStuck() {
        return this.isAdStuck;
    }

    public final void setAdStuck(boolean isAdStuck) {
        this.isAdStuck = isAdStuck;
    }

    /**
     * A null ad means nothing is shown and no callback is attached; otherwise SplashAdCallback
     * receives the ad's full-screen events.
     */
    final void openAdListener(AppOpenAd appOpenAd) {
        if (appOpenAd != null) {
            appOpenAd.show(this);
        }
        SplashAdCallback splashAdCallback = new SplashAdCallback(this);
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(splashAdCallback);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        initializeFields();
        // When showAds is off, config, consent and ads are all skipped, and a task is posted to
        // run after 2 seconds.
        if (this.sharePrefs.getShowAds()) {
            remoteConfiguration();
        } else {
            this.firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_InApp");
            new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(this, 0), 2000L);
        }
    }

    /**
     * Back presses are ignored so the splash cannot be left while its callbacks are still pending.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The logger and prefs are created here, before anything reads them. Shared text stays empty
     * unless the intent is ACTION_SEND with type "text/plain" and a non-null EXTRA_TEXT.
     */
    private final void initializeFields() {
        this.firebaseEvents = new FirebaseEventLogger(this);
        this.firebaseEvents.saveEventsAnalytics("SplashActivity", "Splash_Screen");
        this.sharePrefs = new SharePrefs(this);
        setSharedText("");
        if ("android.intent.action.SEND".equals(getIntent().getAction()) && getIntent().getType() != null && "text/plain".equals(getIntent().getType())) {
            String text = getIntent().getStringExtra("android.intent.extra.TEXT");
            if (text != null) {
                setSharedText(text);
            }
        }
    }
}
