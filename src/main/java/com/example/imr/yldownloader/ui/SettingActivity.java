/*
 * Settings screen where each row opens another screen, a web page, the store listing or a share
 * chooser, and a switch stores the mobile-data preference. onCreate sets the layout, then
 * initializeFields binds the views and restores the switch. After that, listeners attaches click
 * handlers through the getters, so it must run second. Back is routed through an ad step only when
 * the stored ads flag is on and the isDisplay check returns 1. In every other case the default
 * back runs.
 */
package com.example.imr.yldownloader.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.example.imr.yldownloader.R;
import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.example.imr.yldownloader.ads.InterstitialAdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class SettingActivity extends BaseActivity {
    public SwitchCompat dataSwitch;
    public ImageView ivBack;
    public RelativeLayout rlShare, rlRateUs, rlHowToUse, rlPrivacyPolicy, rlLanguages, rlMoreApps;
    private LinearLayout btnYoutube;


    public SwitchCompat getDataSwitch() {
        return dataSwitch;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public RelativeLayout getRlShare() {
        return rlShare;
    }

    public RelativeLayout getRlRateUs() {
        return rlRateUs;
    }

    public RelativeLayout getRlHowToUse() {
        return rlHowToUse;
    }

    public RelativeLayout getRlPrivacyPolicy() {
        return rlPrivacyPolicy;
    }

    public RelativeLayout getRlLanguages() {
        return rlLanguages;
    }

    public RelativeLayout getRlMoreApps() {
        return rlMoreApps;
    }

    public void setDataSwitch(SwitchCompat dataSwitch) {
        this.dataSwitch = dataSwitch;
    }

    public void setIvBack(ImageView ivBack) {
        this.ivBack = ivBack;
    }

    public void setRlHowToUse(RelativeLayout rlHowToUse) {
        this.rlHowToUse = rlHowToUse;
    }

    public void setRlLanguages(RelativeLayout rlLanguages) {
        this.rlLanguages = rlLanguages;
    }

    public void setRlMoreApps(RelativeLayout rlMoreApps) {
        this.rlMoreApps = rlMoreApps;
    }

    public void setRlPrivacyPolicy(RelativeLayout rlPrivacyPolicy) {
        this.rlPrivacyPolicy = rlPrivacyPolicy;
    }

    public void setRlRateUs(RelativeLayout rlRateUs) {
        this.rlRateUs = rlRateUs;
    }

    public void setRlShare(RelativeLayout rlShare) {
        this.rlShare = rlShare;
    }


    @Override
    public void onBackPressed() {

        // There are two gates: the stored ads flag, then isDisplay(1, "setting_back"). Ads being
        // off, or any result other than 1, falls through to the default back, which closes this
        // screen.
        if (getSharedPreferencesClass().getShowAds()) {
            if (getSharedPreferencesClass().isDisplay(1, "setting_back" )== 1) {
                // The dialog can't be dismissed by touch or by back, so the user waits out the
                // full 1500 ms instead of pressing back again mid-wait.
                ProgressDialog progressDialog = new ProgressDialog(SettingActivity.this);
                progressDialog.setMessage(getString(R.string.this_action_may_contains_ad));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Handler() with no argument binds to the calling thread's looper, which here is
                // the main thread because onBackPressed runs there. The posted task holds the
                // dialog and this activity until it fires.
                Handler handler = new Handler();
                handler.postDelayed(new androidx.activity.DispatchRunnable(progressDialog, 20, SettingActivity.this), 1500);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /** The delayed step of back: dismiss the dialog, show the interstitial, finish. */
    public static void onTaskDone(ProgressDialog progressDialog, SettingActivity activity) {
        // Dismissing first keeps the dialog from staying over the ad. finish() runs once the show
        // request returns, so this screen closes whatever the ad call did.
        progressDialog.dismiss();
        InterstitialAdManager.Companion.getInstance(activity).showInterstitialAd(activity);
        activity.finish();
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Fields must be bound first, since listeners reads them through the getters and would
        // otherwise get null views.
        initializeFields();
        listeners();

    }


    /**
     * Shows the same blocking dialog as back, then requests an interstitial for the unit id in
     * R.string.interstitial. The listener is handed both the dialog and this activity.
     */
    private void loadInterstitialAd() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.this_action_may_contains_ad));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdListener(progressDialog, this));
    }


    private void listeners() {
        getRlLanguages().setOnClickListener(view -> onLanguagesClick(view));
        btnYoutube.setOnClickListener(view -> onYoutubeClick(view));
        getIvBack().setOnClickListener(view -> onBackButtonClick(view));
        getRlHowToUse().setOnClickListener(view -> onHowToUseClick(view));
        getRlPrivacyPolicy().setOnClickListener(view -> onPrivacyClick(view));
        getRlShare().setOnClickListener(view -> onShareClick(view));
        getRlRateUs().setOnClickListener(view -> onRateUsClick(view));
        getRlMoreApps().setOnClickListener(view -> onDeveloperClick(view));
    }


    private void initializeFields() {
        ivBack = findViewById(R.id.ivBack);
        dataSwitch = findViewById(R.id.dataSwitch);
        rlShare = findViewById(R.id.rlShare);
        rlPrivacyPolicy = findViewById(R.id.rlPrivacyPolicy);
        rlRateUs = findViewById(R.id.rlRateUs);
        rlMoreApps = findViewById(R.id.rlMoreApps);
        rlHowToUse = findViewById(R.id.rlHowToUse);
        btnYoutube = findViewById(R.id.btnYoutube);
        rlLanguages = findViewById(R.id.rlLanguages);
        // The switch is seeded from the stored value before its listener is attached below, so
        // this setChecked does not write the preference back.
        getDataSwitch().setChecked(getSharedPreferencesClass().getMobileData());

        // Mirror the back arrow for right-to-left Arabic.
        if (Objects.equals(getSharedPreferencesClass().getLocaleLanguageCode(), "ar")) {
            getIvBack().setRotation(180F);
        }

        // Every toggle is written to preferences immediately; there is no separate save step.
        getDataSwitch().setOnCheckedChangeListener((button, isChecked) -> {
            getSharedPreferencesClass().setMobileData(isChecked);
        });
        new FirebaseEventLogger(this).saveEventsAnalytics("SettingActivity", "Settings_Screen");
    }


    /**
     * Marks the source with from=setting. finish() drops this screen, so back from the languages
     * screen does not return here.
     */
    void onLanguagesClick(View view) {
        Intent intent = new Intent(SettingActivity.this, LanguagesActivity.class);
        intent.putExtra("from", "setting");
        startActivity(intent);
        finish();
    }

    /**
     * Opens the channel URL in whichever app handles ACTION_VIEW. The subscribe event is logged
     * only after startActivity returns, so a launch that throws is not counted.
     */
    void onYoutubeClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/@ExampleStudio/shorts"));
        startActivity(intent);
        FirebaseEventLogger firebaseEvents = new FirebaseEventLogger(SettingActivity.this);
        firebaseEvents.saveEventsAnalytics("SettingActivity", "Settings_subscribe");
    }


    void onPrivacyClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://sites.google.com/view/examplestudioprivacy/home"));
        startActivity(intent);
    }


    /**
     * Logs the arrow tap, then reuses onBackPressed, so the on-screen arrow gets the same ad
     * gating as the system back.
     */
    void onBackButtonClick(View view) {
        FirebaseEventLogger firebaseEvents = new FirebaseEventLogger(SettingActivity.this);
        firebaseEvents.saveEventsAnalytics("SettingActivity", "Settings_back");
        onBackPressed();
    }

    /**
     * Opens on top without finishing, so back returns to settings.
     */
    void onHowToUseClick(View view) {
        Intent intent = new Intent(SettingActivity.this, HowToUseActivity.class);
        startActivity(intent);

    }

    void onShareClick(View view) {
        // Any exception while building or launching the share is swallowed, so a failed share
        // leaves the screen unchanged.
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSubject = getString(R.string.appname);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            String shareBody = "\n" + getString(R.string.let_me_recommend_you_this_application) + "\n\n";
            // trimIndent drops the blank first and last lines that the padding creates. What
            // remains is the recommendation text followed by the store link built as
            // "...details?id=" plus getPackageName().
            sharingIntent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n                        "
                    + shareBody + "https://play.google.com/store/apps/details?id="
                    + getPackageName() + "\n                        "));
            // A chooser titled by R.string.choose_one lets the user pick the target app on each
            // share.
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.choose_one)));
        } catch (Exception e) {
        }
    }

    void onRateUsClick(View view) {

        // The store link is built from the runtime package name, so it follows whatever
        // application id the installed build has.
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + appPackageName)));

        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + appPackageName)));
        }

    }

    /**
     * Opens the developer listing URL in whichever app handles ACTION_VIEW for it.
     */
    void onDeveloperClick(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));

        }
    }


}
