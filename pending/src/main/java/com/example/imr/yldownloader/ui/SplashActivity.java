package com.example.imr.yldownloader.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.widget.h4_2;

import com.example.imr.yldownloader.R;
import com.example.imr.yldownloader.ads.AppOpenManager;
import com.example.imr.yldownloader.ads.ApplicationClass;
import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.example.imr.yldownloader.ads.InterstitialAdManager;
import com.example.imr.yldownloader.ads.SharePrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SplashActivity extends BaseActivity {
    public AppOpenManager appOpenManager;
    j7.b_2 appOpenAd;

    /**
     * Once true, the 20-second timeout does nothing.
     */
    private boolean isLoaded;
    private boolean isAdStuck;
    private v9.b_2 consentInformation;
    com.example.imr.yldownloader.ads.FirebaseEventLogger firebaseEvents;
    public String sharedText;
    com.example.imr.yldownloader.ads.SharePrefs sharePrefs;

    private static final void onCreate$lambda$0(SplashActivity this$0) {
        this$0.sendToMainActivity();
    }

    // Entry points called by the runnables and listeners of this screen.
    public static void onAppOpenAdTimeout(SplashActivity splashActivity) {
        loadAppOpenAd$lambda$9(splashActivity);
    }

    public static void onRemoteConfigFailure(SplashActivity splashActivity, Exception exc) {
        remoteConfiguration$lambda$3(splashActivity, exc);
    }

    public static void onConsentInfoUpdateFailure(SplashActivity splashActivity, v9.d_2 formError) {
        checkConsent$lambda$6(splashActivity, formError);
    }

    public static void onConsentFormDismissed(SplashActivity splashActivity, v9.d_2 formError) {
        checkConsent$lambda$5$lambda$4(splashActivity, formError);
    }

    public static void onRemoteConfigFetched(hc.b_2 firebaseRemoteConfig, SplashActivity splashActivity, Void result) {
        remoteConfiguration$lambda$2(firebaseRemoteConfig, splashActivity, result);
    }

    public static void onInAppSplashDelayFinished(SplashActivity splashActivity) {
        onCreate$lambda$0(splashActivity);
    }

    public static void onMobileAdsInitialized(SplashActivity splashActivity, m7.b_2 initializationStatus) {
        initializeMobileAdsSdk$lambda$7(splashActivity, initializationStatus);
    }

    public static void showAppOpenAd(SplashActivity splashActivity) {
        loadAppOpenAd$lambda$9$lambda$8(splashActivity);
    }

    public static void onConsentInfoUpdateSuccess(SplashActivity splashActivity) {
        checkConsent$lambda$5(splashActivity);
    }

    public static void applyRemoteConfig(hc.b_2 firebaseRemoteConfig, SplashActivity splashActivity) {
        remoteConfiguration$lambda$2$lambda$1(firebaseRemoteConfig, splashActivity);
    }

    private static final void loadAppOpenAd$lambda$9$lambda$8(SplashActivity this$0) {
        j7.b_2 appOpenAd = this$0.appOpenAd;
        this$0.openAdListener(appOpenAd);
    }

    /**
     * Runs 20000 ms after loadAppOpenAd starts a load, and does nothing once isLoaded is true. If
     * the manager still holds an ad, that ad is shown on the UI thread and the manager is sent for
     * another one. With no ad, the screen is marked loaded and the user moves on: to the language
     * screen on first run, otherwise to the menu.
     */
    private static final void loadAppOpenAd$lambda$9(SplashActivity this$0) {
        if (!this$0.isLoaded) {
            this$0.isAdStuck = true;
            this$0.appOpenAd = this$0.getAppOpenManager().getAppOpenAd();
            if (this$0.appOpenAd != null) {
                this$0.isAdStuck = false;
                this$0.runOnUiThread(new SplashTask(this$0, 2));
                this$0.firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_Ad_Out");
                // The held ad is cleared before fetchAd, so the manager starts its next load with
                // no ad in hand.
                this$0.getAppOpenManager().setAppOpenAd(null);
                this$0.getAppOpenManager().fetchAd();
            } else {
                this$0.isLoaded = true;
                if (this$0.sharePrefs.isFirstRun()) {
                    Intent intent = new Intent(this$0, LanguagesActivity.class);
                    intent.putExtra("from", "splash");
                    intent.putExtra("shared_link", this$0.getSharedText());
                    this$0.startActivity(intent);
                    this$0.finish();
                    // The first-run flag is cleared on this path only. sendToNextActivity also
                    // opens LanguagesActivity on first run but leaves the flag set.
                    this$0.sharePrefs.isFirstRun(false);
                } else {
                    Intent intent2 = new Intent(this$0, MenuActivity.class);
                    intent2.putExtra("shared_link", this$0.getSharedText());
                    this$0.startActivity(intent2);
                    this$0.finish();
                }
            }
            this$0.firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_Ad_Stuck");
        }
    }

    /**
     * A failure to update consent info is recorded in SharePrefs, but the ads SDK is still started
     * so the splash goes on.
     */
    private static final void checkConsent$lambda$6(SplashActivity this$0, v9.d_2 formError) {
        this$0.sharePrefs.setOnConsentFail(true);
        this$0.initializeMobileAdsSdk();
        this$0.firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_onConsentFail");
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.a), formError.b}, 2));
        Log.w("TAG", message);
    }

    private static final void initializeMobileAdsSdk$lambda$7(SplashActivity this$0, m7.b_2 it) {
        InterstitialAdManager.Companion companion = InterstitialAdManager.Companion;
        companion.getInstance(this$0);
        // A stored "splash" value of 1 loads the app open ad. Any other value goes straight to the
        // next screen.
        if (this$0.sharePrefs.isDisplay(1, "splash") == 1) {
            this$0.loadAppOpenAd();
        } else {
            this$0.sendToNextActivity();
        }
        // The manager created here is the one the 20-second timeout reads.
        if (this$0.sharePrefs.isDisplay(1, "onresume") == 1) {
            this$0.setAppOpenManager(new AppOpenManager(ApplicationClass.Companion.getMAppInstance()));
        } else {
            this$0.sendToNextActivity();
        }
    }

    /**
     * If ads can already be requested, the result handler gets a null error and no form is shown.
     * Otherwise a consent form is built and shown, and its outcome goes to the same handler.
     */
    private static final void checkConsent$lambda$5(SplashActivity this$0) {
        SplashResultHandler splashResultHandler = new SplashResultHandler(this$0);
        if (((r8.v0_2) ((r8.r0_2) r8.c_2.d(this$0).l).a_4()).a()) {
            splashResultHandler.a(null);
            return;
        }
        r8.l_2 formFactory = (r8.l_2) ((r8.r0_2) r8.c_2.d(this$0).f_3).a_4();
        r8.a0_2.a();
        r8.k_2 consentFormRequest = new r8.k_2(this$0, splashResultHandler);
        n7.l1_2 delegatingAdapter = new n7.l1_2(6, splashResultHandler);
        r8.a0_2.a();
        r8.m_2 consentForm = (r8.m_2) formFactory.b.get();
        // When no form can be built, the error goes to the adapter and nothing is shown.
        if (consentForm == null) {
            delegatingAdapter.p(new r8.u0_2(3, "No available form can be built.").a());
            return;
        }
        r8.k_2 it = (r8.k_2) formFactory.a.a_4();
        it.D = consentForm;
        ((r8.i_2) ((r8.r0_2) new h4_2((r8.c_2) it.C, consentForm).G).a_4()).a(consentFormRequest, delegatingAdapter);
    }

    private final void sendToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("shared_link", getSharedText());
        startActivity(intent);
        finish();
    }

    /**
     * The timeout is posted before the request starts. If the load never calls back, the user
     * still leaves the splash after 20000 ms.
     */
    private final void loadAppOpenAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(this, 1), 20000L);
        h7.f_2 adRequestBuilder = new h7.f_2();
        h7.g_2 adRequest = new h7.g_2(adRequestBuilder);
        String string = getString(R.string.splash_open_ad);
        j7.b_2.a(this, string, adRequest, new SplashAdLoadCallback(this));
    }

    private final void remoteConfiguration() {
        pa.i_2 executor = pa.i_2.INSTANCE;
        hc.b_2 remoteConfig = ((hc.j_2) ca.g_2.c().b(hc.j_2.class)).b("firebase");
        androidx.emoji2.text.w_2 settingsBuilder = new androidx.emoji2.text.w_2(5);
        settingsBuilder.a(0L);
        androidx.emoji2.text.w_2 settings = new androidx.emoji2.text.w_2(settingsBuilder);
        com.google.firebase.messaging.i_2 applySettings = new com.google.firebase.messaging.i_2(remoteConfig, 1, settings);
        wa.c1_2.g(remoteConfig.c, applySettings);

        // Read the key/value entries of the defaults XML
        int defaultsResource = R.xml.remote_config_defaults;
        Context context = remoteConfig.a;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(defaultsResource);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // Each entry needs both a key and a value tag. For example, key "splash" with
                // value "1" stores "splash" -> "1".
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Key and value are reset at every closing entry tag, so an entry
                            // without a value cannot pick up the previous entry's value.
                            key = null;
                            value = null;
                        }
                        // The current tag is cleared at every end tag. Whitespace text between
                        // tags is then never taken as a key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries read before a parse error stay in the map and are still applied as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ic.e_2 defaultsContainer;
        try {
            JSONArray abtExperiments = new JSONArray();
            JSONObject personalizationMetadata = new JSONObject();
            defaultsContainer = new ic.e_2(new JSONObject(defaults), ic.e_2.g, abtExperiments, personalizationMetadata, 0L);
        } catch (JSONException e) {
            // If the defaults cannot be wrapped, none are applied, but the fetch below still runs.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            wa.c1_2.m(null);
            defaultsContainer = null;
        }
        if (defaultsContainer != null) {
            remoteConfig.f.c(defaultsContainer).k(executor, new ca.i_2(19));
        }

        y8.p_2 fetchTask = remoteConfig.g.a(0L).k(executor, new ca.i_2(20));
        t1.t_2 successListener = new t1.t_2(remoteConfig, 14, this);
        j6.e_2 mainThreadExecutor = y8.k_2.a;
        fetchTask.d(mainThreadExecutor, successListener);
        fetchTask.c(mainThreadExecutor, new SplashFailureListener(this));
    }

    /**
     * The delayed task runs on the current looper 3000 ms after the fetch succeeds.
     */
    private static final void remoteConfiguration$lambda$2(hc.b_2 firebaseRemoteConfig, SplashActivity this$0, Void it) {
        firebaseRemoteConfig.a();
        Looper myLooper = Looper.myLooper();
        new Handler(myLooper).postDelayed(new androidx.activity.r_2(firebaseRemoteConfig, 22, this$0), 3000L);
    }

    /**
     * Copies each flag from the four JSON configs into SharePrefs. checkConsent runs only after
     * every write, so the isDisplay reads in the ads initialization callback see the fetched
     * values.
     */
    private static final void remoteConfiguration$lambda$2$lambda$1(hc.b_2 firebaseRemoteConfig, SplashActivity this$0) {
        firebaseRemoteConfig.c("TRANSLATE_API_NAME");
        mc.e_2 appOpenAdsConfig = com.bumptech.glide.c_2.w(firebaseRemoteConfig.c("APPOPEN_ADS_CONFIGURATION")).f();
        mc.e_2 bannerAdsConfig = com.bumptech.glide.c_2.w(firebaseRemoteConfig.c("BANNER_ADS_CONFIGURATION")).f();
        mc.e_2 screenShowConfig = com.bumptech.glide.c_2.w(firebaseRemoteConfig.c("SCREEN_SHOW_CONFIGURATION")).f();
        mc.e_2 interstitialAdsConfig = com.bumptech.glide.c_2.w(firebaseRemoteConfig.c("INTERSTITIAL_ADS_CONFIGURATION")).f();
        int splash = appOpenAdsConfig.h("splash").d();
        int onResume = appOpenAdsConfig.h("onresume").d();
        int homeScreen = bannerAdsConfig.h("homescreen").d();
        int videoResolution = bannerAdsConfig.h("video_resolution").d();
        int myDownloads = bannerAdsConfig.h("my_downloads").d();
        int videoDownloader = bannerAdsConfig.h("video_downloader").d();
        int videoResolutionInterstitial = interstitialAdsConfig.h("video_resolution").d();
        int videoDownloaderBack = interstitialAdsConfig.h("video_downloader_back").d();
        int settingBack = interstitialAdsConfig.h("setting_back").d();
        int onboarding = screenShowConfig.h("onboarding").d();
        int downloadAnimation = screenShowConfig.h("download_animation").d();
        int quickDownloader = screenShowConfig.h("quick_downloader").d();
        this$0.sharePrefs.isDisplay("splash", splash);
        this$0.sharePrefs.isDisplay("onresume", onResume);
        this$0.sharePrefs.isDisplay("homescreen", homeScreen);
        this$0.sharePrefs.isDisplay("video_resolution", videoResolution);
        this$0.sharePrefs.isDisplay("my_downloads", myDownloads);
        this$0.sharePrefs.isDisplay("video_downloader", videoDownloader);
        // "video_resolution" exists in both the banner and the interstitial config. The
        // interstitial one is stored under its own key so it cannot overwrite the banner flag.
        this$0.sharePrefs.isDisplay("videoResolutionInterstitial", videoResolutionInterstitial);
        this$0.sharePrefs.isDisplay("video_downloader_back", videoDownloaderBack);
        this$0.sharePrefs.isDisplay("setting_back", settingBack);
        this$0.sharePrefs.isDisplay("onboarding", onboarding);
        this$0.sharePrefs.isDisplay("download_animation", downloadAnimation);
        this$0.sharePrefs.isDisplay("quick_downloader", quickDownloader);
        this$0.checkConsent();
    }

    /**
     * A failed fetch goes on to checkConsent as well, so the splash never stops at remote config.
     */
    private static final void remoteConfiguration$lambda$3(SplashActivity this$0, Exception it) {
        this$0.checkConsent();
    }

    /**
     * When ads can already be requested, the consent-fail flag is cleared and the SDK starts at
     * once. Otherwise a consent info update is queued on the store's executor, and this method
     * returns before it completes.
     */
    public final void checkConsent() {
        v9.c_2 consentRequestParams = new v9.c_2();
        v9.c_2 build = new v9.c_2(consentRequestParams);
        r8.v0_2 consentInformation = (r8.v0_2) ((r8.r0_2) r8.c_2.d(this).l).a_4();
        this.consentInformation = consentInformation;
        Boolean canRequestAds = consentInformation != null ? Boolean.valueOf(consentInformation.a()) : null;
        if (canRequestAds.booleanValue()) {
            this.sharePrefs.setOnConsentFail(false);
            initializeMobileAdsSdk();
            return;
        }
        v9.b_2 consentInformation2 = this.consentInformation;
        if (consentInformation2 != null) {
            SplashFailureListener successListener = new SplashFailureListener(this);
            SplashFailureListener failureListener = new SplashFailureListener(this);
            r8.v0_2 impl = (r8.v0_2) consentInformation2;
            synchronized (impl.c) {
                impl.d = true;
            }
            l4.k_2 consentStore = impl.b;
            ((Executor) consentStore.F).execute(new u4.n_2(consentStore, this, build, successListener, failureListener));
        }
    }

    /**
     * formError may be null here, so both fields are null-checked before logging. The SDK is
     * started whether or not the form failed. The consent-fail flag is cleared only when ads can
     * now be requested.
     */
    private static final void checkConsent$lambda$5$lambda$4(SplashActivity this$0, v9.d_2 formError) {
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{formError != null ? Integer.valueOf(formError.a) : null, formError != null ? formError.b : null}, 2));
        Log.w("TAG", message);
        v9.b_2 consentInformation = this$0.consentInformation;
        Boolean canRequestAds = consentInformation != null ? Boolean.valueOf(((r8.v0_2) consentInformation).a()) : null;
        if (canRequestAds.booleanValue()) {
            this$0.sharePrefs.setOnConsentFail(false);
        }
        this$0.initializeMobileAdsSdk();
    }

    /**
     * On first run the user goes to LanguagesActivity with "from" = "splash". Otherwise the
     * "download_animation" flag picks MenuActivity when it is 1 and MainActivity for any other
     * value. The shared link is always passed and the splash finishes.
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

    private final void initializeMobileAdsSdk() {
        SplashActivityHolder onInitializationCompleteListener = new SplashActivityHolder(this);
        n7.o1_2 settingManager = n7.o1_2.e();
        // Queue the listener while initializing, or answer at once when already initialized
        synchronized (settingManager.a) {
            if (settingManager.b) {
                ((ArrayList) settingManager.e).add(onInitializationCompleteListener);
                return;
            } else if (settingManager.c) {
                // When initialization has already finished, the callback runs synchronously inside
                // this call.
                onMobileAdsInitialized(this, settingManager.d());
                return;
            }
            settingManager.b = true;
            ((ArrayList) settingManager.e).add(onInitializationCompleteListener);
        }
        synchronized (settingManager.d) {
            try {
                settingManager.c(this);
                ((n7.p0_2) settingManager.f).h0(new n7.n1_2(settingManager));
                ((n7.p0_2) settingManager.f).a0(new m8.p1_2());
                h7.q_2 requestConfiguration = (h7.q_2) settingManager.h;
                if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                    try {
                        ((n7.p0_2) settingManager.f).k0(new n7.a2_2(requestConfiguration));
                    } catch (RemoteException e2) {
                        q7.e_2.d("Unable to set request configuration parcel.", e2);
                    }
                }
            } catch (RemoteException e3) {
                q7.e_2.f("MobileAdsSettingManager initialization failed", e3);
            }
            m8.o_2.a(this);
            if (((Boolean) m8.u_2.a.c()).booleanValue()) {
                m8.k_2 featureKey = m8.o_2.p;
                if (((Boolean) n7.p_2.d.c.a(featureKey)).booleanValue()) {
                    q7.e_2.b("Initializing on bg thread");
                    q7.b_2.a.execute(new n7.m1_2(settingManager, this, 0));
                    return;
                }
            }
            if (((Boolean) m8.u_2.b.c()).booleanValue()) {
                m8.k_2 featureKey2 = m8.o_2.p;
                if (((Boolean) n7.p_2.d.c.a(featureKey2)).booleanValue()) {
                    q7.b_2.b.execute(new n7.m1_2(settingManager, this, 1));
                } else {
                    q7.e_2.b("Initializing on calling thread");
                    settingManager.g(this);
                }
            } else {
                q7.e_2.b("Initializing on calling thread");
                settingManager.g(this);
            }
        }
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
     * A null ad gets no callback attached.
     */
    final void openAdListener(j7.b_2 appOpenAd) {
        if (appOpenAd != null) {
            appOpenAd.b(this);
        }
        SplashAdCallback splashAdCallback = new SplashAdCallback(this);
        if (appOpenAd != null) {
            ((m8.f_2) appOpenAd).b.b = splashAdCallback;
        }
    }

    /**
     * With ads turned off, remote config, consent and the ads SDK are all skipped, and only the
     * 2000 ms delayed task runs.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        initializeFields();
        if (this.sharePrefs.getShowAds()) {
            remoteConfiguration();
        } else {
            this.firebaseEvents.saveEventsAnalytics("SplashActivity", "SplashActivity_InApp");
            new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(this, 0), 2000L);
        }
    }

    /**
     * Back is ignored without calling super, so the splash cannot be left while the chain is
     * running.
     */
    @Override
    public void onBackPressed() {
    }

    private final void initializeFields() {
        FirebaseEventLogger FirebaseEvents = new FirebaseEventLogger(this);
        this.firebaseEvents = FirebaseEvents;
        FirebaseEvents.saveEventsAnalytics("SplashActivity", "Splash_Screen");
        this.sharePrefs = new SharePrefs(this);
        setSharedText("");
        // The shared text starts as an empty string. Only a non-null EXTRA_TEXT from a text/plain
        // SEND intent replaces it.
        if ("android.intent.action.SEND".equals(getIntent().getAction()) && getIntent().getType() != null && "text/plain".equals(getIntent().getType())) {
            String it = getIntent().getStringExtra("android.intent.extra.TEXT");
            if (it != null) {
                setSharedText(it);
            }
        }
    }
}
