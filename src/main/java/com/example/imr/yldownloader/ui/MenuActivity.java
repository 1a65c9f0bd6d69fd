/*
 * Home menu that sends the user on to the downloader or the settings screen, passing along any
 * "shared_link" extra it was launched with. onCreate sets the layout, then initializeFields looks
 * up views, logs the screen event, loads a large native ad or hides the ad label according to the
 * stored ads flag, and schedules a task three seconds out. clickListeners runs last, so all three
 * listeners find their views already bound. The download button and back both replace this screen
 * with MainActivity, while settings opens on top of it.
 */
package com.example.imr.yldownloader.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.imr.yldownloader.R;
import com.example.imr.yldownloader.ads.AdManager;
import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.example.imr.yldownloader.ads.SharePrefs;

public final class MenuActivity extends BaseActivity {

    private RelativeLayout btnDownload;
    private RelativeLayout btnSetting;
    public FrameLayout frameLayout;
    public TextView tvAdArea;
    /**
     * Progress overlay whose visibility decides whether onBackPressed does anything.
     */
    LinearLayout llProgress;
    private FirebaseEventLogger firebaseEvents;
    private AdManager admobs;


    private void clickListeners() {
        btnDownload.setOnClickListener(view -> onDownloadClick(view));

        btnSetting.setOnClickListener(view -> onSettingClick(view));

        llProgress.setOnClickListener(view -> onProgressClick(view));
    }

    // Swallows clicks so the progress overlay blocks the views beneath it.
    private void onProgressClick(View view) {

    }

    /**
     * Logs the tap and opens MainActivity with the incoming shared link; getStringExtra yields
     * null when the extra is absent, and that null is forwarded as it is. finish() removes the
     * menu, so back from MainActivity does not land here.
     */
    void onDownloadClick(View view) {
        firebaseEvents.saveEventsAnalytics("MenuActivity", "Homescreen_download");
        Intent intent = new Intent(MenuActivity.this, MainActivity.class);
        intent.putExtra("shared_link", getIntent().getStringExtra("shared_link"));
        startActivity(intent);
        finish();
    }


    /**
     * Same hand-off as the download button, but the menu is not finished, so leaving settings
     * returns here.
     */
    void onSettingClick(View view) {
        firebaseEvents.saveEventsAnalytics("MenuActivity", "Homescreen_setting");
        Intent intent = new Intent(MenuActivity.this, SettingActivity.class);
        intent.putExtra("shared_link", getIntent().getStringExtra("shared_link"));
        startActivity(intent);
    }


    private void initializeFields() {
        firebaseEvents = new FirebaseEventLogger(this);
        firebaseEvents.saveEventsAnalytics("MenuActivity", "Home_Screen");
        btnDownload = findViewById(R.id.btnDownload);
        btnSetting = findViewById(R.id.btnSetting);
        tvAdArea = findViewById(R.id.tvAdArea);
        frameLayout = findViewById(R.id.frameLayout);
        llProgress = findViewById(R.id.llProgress);

        // The stored ads flag decides whether an AdManager is created at all; when it is off,
        // admobs stays null and only the ad label is hidden.
        SharePrefs sharePrefs = new SharePrefs(this);
        if (sharePrefs.getShowAds()) {
            admobs = new AdManager(this);
            admobs.loadNativeLargeAdmob(this, findViewById(R.id.frameLayout), findViewById(R.id.tvAdArea), R.layout.native_large_start_admob);
        } else {
            tvAdArea.setVisibility(View.GONE);
        }


        // Hide the progress overlay after three seconds.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new MenuRunnable(this, 0), 3000);


    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public TextView getTvAdArea() {
        return tvAdArea;
    }

    public void setFrameLayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    public void setTvAdArea(TextView tvAdArea) {
        this.tvAdArea = tvAdArea;
    }


    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // The layout must be set before initializeFields, because findViewById returns null until
        // then.
        initializeFields();
        clickListeners();

    }

    @Override
    public void onBackPressed() {
        // Unless the overlay is GONE (VISIBLE and INVISIBLE both count as showing), back does
        // nothing. Once it is GONE, back goes to MainActivity instead of the default behaviour,
        // and super.onBackPressed is never called.
        if (llProgress.getVisibility() == View.GONE) {
            firebaseEvents.saveEventsAnalytics("MenuActivity", "Homescreen_onBackPressed");
            Intent intent = new Intent(MenuActivity.this, MainActivity.class);
            intent.putExtra("shared_link", getIntent().getStringExtra("shared_link"));
            startActivity(intent);
            finish();
        }
    }

}
