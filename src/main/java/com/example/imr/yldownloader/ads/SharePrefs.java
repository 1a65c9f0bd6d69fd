/*
 * Wraps one private SharedPreferences file behind typed getters and setters, one key per setting.
 * Each getter supplies its own default when the key is absent, and the ad unit getters fall back
 * to string resources. Each setter writes through apply(), so later reads in this process see the
 * change at once while the disk write happens in the background. Instances are cheap and made
 * wherever a setting is needed; all of them read the same file.
 */
package com.example.imr.yldownloader.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.imr.yldownloader.R;

/**
 * The app's preference store (one SharedPreferences file). Ads on/off, first run, the remote
 * config display flags written by the splash, consent state, language, mobile-data downloads,
 * ad unit ids and the store prices shown on the in-app screen.
 */
public final class SharePrefs {
    /**
     * Changing this name starts every setting from its default, because the old file is no longer
     * read.
     */
    private static final String PREFS_NAME = "yldownloader_prefs";

    /**
     * These strings are the keys stored on disk; renaming one loses the value saved under the old
     * key.
     */
    private static final String SHOW_ADS = "showAds";
    private static final String FIRST_RUN = "isFirstRun";
    private static final String ON_CONSENT_FAIL = "onConsentFail";
    private static final String LOCALE_LANGUAGE_CODE = "localeLanguageCode";
    private static final String LOCALE_LANGUAGE_POSITION = "localeLanguagePosition";
    private static final String MOBILE_DATA = "mobileData";
    private static final String ONE_HOUR = "isOneHour";
    private static final String AD_CONTROL = "adControl";
    private static final String INTERSTITIAL_AD_IDS = "interstitialAdIds";
    private static final String STATIC_INTERSTITIAL_AD_IDS = "staticInterstitialAdIds";
    private static final String MAIN_COLLAPSIBLE_AD_IDS = "mainCollapsibleAdIds";
    private static final String COLLAPSIBLE_AD_IDS = "collapsibleAdIds";
    private static final String IN_APP_LIFETIME_PRICE = "IN_APP_LIFETIME_PRICE_CONSOLE";
    private static final String IN_APP_MONTHLY_PRICE = "IN_APP_MONTHLY_PRICE_CONSOLE";
    private static final String IN_APP_YEARLY_PRICE = "IN_APP_YEARLY_PRICE_CONSOLE";

    private final Context context;
    private final SharedPreferences preferences;

    public SharePrefs(Context context) {
        // Keeping the application context lets an instance outlive the screen that made it; the
        // fallback covers a context whose getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True until a purchase removes the ads. */
    public boolean getShowAds() {
        return preferences.getBoolean(SHOW_ADS, true);
    }

    public void setShowAds(boolean showAds) {
        // apply() reports no failure and writes asynchronously; a read right after still sees the
        // new value.
        preferences.edit().putBoolean(SHOW_ADS, showAds).apply();
    }

    /** True until the first-run language choice is made. */
    public boolean isFirstRun() {
        return preferences.getBoolean(FIRST_RUN, true);
    }

    public void isFirstRun(boolean firstRun) {
        // Setter overload sharing the getter's name; the boolean argument tells the two apart.
        preferences.edit().putBoolean(FIRST_RUN, firstRun).apply();
    }

    /** Reads the remote-config display flag stored under key, or defaultValue if none is stored. */
    public int isDisplay(int defaultValue, String key) {
        // The caller supplies the key, so it must not match one of the fixed keys above, or values
        // of different types would share a key. The parameter order picks the overload: (default,
        // key) reads, (key, value) writes.
        return preferences.getInt(key, defaultValue);
    }

    /** Stores the remote-config display flag value under key. */
    public void isDisplay(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getOnConsentFail() {
        return preferences.getBoolean(ON_CONSENT_FAIL, false);
    }

    public void setOnConsentFail(boolean onConsentFail) {
        preferences.edit().putBoolean(ON_CONSENT_FAIL, onConsentFail).apply();
    }

    public String getLocaleLanguageCode() {
        // "en" until a language is picked; the position defaults to 0 on its own, so code and
        // position only agree if both are set together.
        return preferences.getString(LOCALE_LANGUAGE_CODE, "en");
    }

    public void setLocaleLanguageCode(String languageCode) {
        preferences.edit().putString(LOCALE_LANGUAGE_CODE, languageCode).apply();
    }

    public int getLocaleLanguagePosition() {
        return preferences.getInt(LOCALE_LANGUAGE_POSITION, 0);
    }

    public void setLocaleLanguagePosition(int position) {
        preferences.edit().putInt(LOCALE_LANGUAGE_POSITION, position).apply();
    }

    /** Whether downloads may use mobile data (asked once by the download list). */
    public boolean getMobileData() {
        return preferences.getBoolean(MOBILE_DATA, false);
    }

    public void setMobileData(boolean mobileData) {
        preferences.edit().putBoolean(MOBILE_DATA, mobileData).apply();
    }

    public boolean isOneHour() {
        return preferences.getBoolean(ONE_HOUR, false);
    }

    public void isOneHour(boolean oneHour) {
        preferences.edit().putBoolean(ONE_HOUR, oneHour).apply();
    }

    public boolean getAdControl() {
        // This class has no setter for this key, so the read gives the default true unless the key
        // is written some other way.
        return preferences.getBoolean(AD_CONTROL, true);
    }

    public String getInterstitialAdIds() {
        // A stored id wins; until one is stored, the interstitial unit from the string resources
        // is used, the same default as the static getter below.
        return preferences.getString(INTERSTITIAL_AD_IDS, context.getString(R.string.interstitial));
    }

    public String getStaticInterstitialAdIds() {
        return preferences.getString(STATIC_INTERSTITIAL_AD_IDS, context.getString(R.string.interstitial));
    }

    public String getMainCollapsibleAdIds() {
        // Same rule as above, defaulting to the adaptive banner unit, shared with the next getter.
        return preferences.getString(MAIN_COLLAPSIBLE_AD_IDS, context.getString(R.string.adaptive_banner));
    }

    public String getCollapsibleAdIds() {
        return preferences.getString(COLLAPSIBLE_AD_IDS, context.getString(R.string.adaptive_banner));
    }

    /** Store price strings, e.g. "$4.99/monthly"; empty until the billing query has answered. */
    public String getIN_APP_LIFETIME_PRICE_CONSOLE() {
        return preferences.getString(IN_APP_LIFETIME_PRICE, "");
    }

    public void setIN_APP_LIFETIME_PRICE_CONSOLE(String price) {
        preferences.edit().putString(IN_APP_LIFETIME_PRICE, price).apply();
    }

    public String getIN_APP_MONTHLY_PRICE_CONSOLE() {
        return preferences.getString(IN_APP_MONTHLY_PRICE, "");
    }

    public void setIN_APP_MONTHLY_PRICE_CONSOLE(String price) {
        preferences.edit().putString(IN_APP_MONTHLY_PRICE, price).apply();
    }

    public String getIN_APP_YEARLY_PRICE_CONSOLE() {
        return preferences.getString(IN_APP_YEARLY_PRICE, "");
    }

    public void setIN_APP_YEARLY_PRICE_CONSOLE(String price) {
        preferences.edit().putString(IN_APP_YEARLY_PRICE, price).apply();
    }
}
