/*
 * A screen that lists downloaded status files in a single-column recycler. onCreate runs the base
 * locale setup and swaps in its own layout, then logs an analytics event and binds its views. It
 * next puts a fresh empty file list, and a StatusAdapter built on it, into the static slots
 * reached through Companion, and finally starts a DownloadedStatusLoader with this activity.
 * loadCollapsible loads a collapsible banner ad on the UI thread. The back arrow and the system
 * back key both log the same back event before leaving.
 */
package com.example.imr.yldownloader.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.imr.yldownloader.adapters.StatusAdapter;
import com.example.imr.yldownloader.ads.AdManager;
import com.example.imr.yldownloader.ads.FirebaseEventLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.res.IdRes;
import app.res.LayoutRes;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadedStatusActivity extends BaseActivity  {

    public RecyclerView recyclerView;
    private FirebaseEventLogger firebaseEvents;

    public ImageView ivBack;


    /**
     * These are static, so the adapter and file list are shared by every instance and outlive the
     * activity. onCreate sets new ones through Companion each time it runs.
     */
    public static StatusAdapter adapterClass;
    public static ArrayList<File> arrayFiles;

    public AdManager admob;


    public LinearLayout llSearch;

    public static final DownloadedStatusAccessor Companion = new DownloadedStatusAccessor();

    public TextView tvAdArea;
    public LinearLayout llNoVideo;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Replaces the base layout inflated by super.onCreate, after the base class has already
        // applied the saved locale.
        setContentView(LayoutRes.activity_downloaded_status);
        firebaseEvents = new FirebaseEventLogger(this);
        firebaseEvents.saveEventsAnalytics("DownloadedStatusActivity", "DownloadedStatusActivity_onCreate");
        setRecyclerView((RecyclerView) findViewById(IdRes.downloaded_recycler));
        Companion.setArrayFiles(new ArrayList<File>());

        setTvAdArea((TextView) findViewById(IdRes.tvAdArea));
        setLlNoVideo((LinearLayout) findViewById(IdRes.llNoVideo));
        setLlSearch((LinearLayout) findViewById(IdRes.llNoSearch));
        setIvBack((ImageView) findViewById(IdRes.ivBack));

        String localeLanguageCode = getSharedPreferencesClass().getLocaleLanguageCode();
        // matches() needs the whole code to equal ar. So ar mirrors the arrow, but ar-EG or arz
        // does not.
        Pattern arabic = Pattern.compile("ar");
        if (arabic.matcher(localeLanguageCode).matches()) {
            // mirror the back arrow for right-to-left Arabic
            getIvBack().setRotation(180.0f);
        }
        getIvBack().setOnClickListener(view -> onBackClicked(this, view));
        ArrayList<File> arrayFiles = Companion.getArrayFiles();

        Intent intent = getIntent();
        // The launching intent must carry extras, or getExtras returns null and this line throws.
        // The whatsapp string is passed to the adapter as it is, and is null if the extra is
        // absent.
        Companion.setAdapterClass(new StatusAdapter(this, arrayFiles, intent.getExtras().getString("whatsapp")));
        // A span count of 1 makes the grid a plain one-column list.
        getRecyclerView().setLayoutManager(new GridLayoutManager(this, 1));
        // With no item animator, item changes redraw without animation.
        getRecyclerView().setItemAnimator(null);
        getRecyclerView().setAdapter(Companion.getAdapterClass());
        // Started last, once the recycler and adapter are in place.
        new DownloadedStatusLoader(this).start();

    }

    public static void loadCollapsibleAd(DownloadedStatusActivity instance) {
        loadCollapsibleBanner(instance);
    }

    public static void onBackClicked(DownloadedStatusActivity activity, View view) {
        goBack(activity, view);
    }


    /**
     * Creates a new AdManager on every call and keeps it in admob. It then loads the collapsible
     * banner into rlAdmobBanner, together with tvAdArea and this screen's name.
     */
    private static final void loadCollapsibleBanner(DownloadedStatusActivity activity) {
        activity.setAdmob(new AdManager(activity));
        AdManager admob = activity.getAdmob();
        View bannerView = activity.findViewById(IdRes.rlAdmobBanner);
        RelativeLayout bannerLayout = (RelativeLayout)bannerView;
        View adAreaView = activity.findViewById(IdRes.tvAdArea);
        admob.loadCollapsibleBannerAd(bannerLayout, (TextView)adAreaView, false, false, "DownloadedStatusActivity");
    }

    private static final void goBack(DownloadedStatusActivity activity, View view) {
        // Calls onBackPressed, so the back arrow logs the same analytics event as the system back
        // key.
        activity.onBackPressed();
    }


    /**
     * Like the other getters below, this throws Kotlin's UninitializedPropertyAccessException
     * naming the field when the field is null. admob is set only by loadCollapsibleBanner, so this
     * getter fails until an ad load has begun.
     */
    public final AdManager getAdmob() {
        AdManager admob = this.admob;
        if (admob != null) {
            return admob;
        }
        Intrinsics.throwUninitializedPropertyAccessException("admob");
        throw null;
    }

    public final ImageView getIvBack() {
        ImageView ivBack = this.ivBack;
        if (ivBack != null) {
            return ivBack;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivBack");
        throw null;
    }

    public final LinearLayout getLlNoVideo() {
        LinearLayout linearLayout = this.llNoVideo;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("llNoVideo");
        throw null;
    }

    public final LinearLayout getLlSearch() {
        LinearLayout linearLayout = this.llSearch;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("llSearch");
        throw null;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    public final TextView getTvAdArea() {
        TextView textView = this.tvAdArea;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvAdArea");
        throw null;
    }

    public final void loadCollapsible() {
        // runOnUiThread runs the action at once when already on the main thread and posts it
        // otherwise, so loadCollapsible may be called from a background thread.
        runOnUiThread(() -> loadCollapsibleAd(this));
    }

    @Override
    public void onBackPressed() {
        firebaseEvents.saveEventsAnalytics("DownloadedStatusActivity", "DownloadedStatusActivity_onBackPressed");
        super.onBackPressed();
    }

    public final void setAdmob(@NonNull AdManager adsManager) {
        admob = adsManager;
    }

    public final void setIvBack(@NonNull ImageView imageView) {
        ivBack = imageView;
    }

    public final void setLlNoVideo(@NonNull LinearLayout linearLayout) {
        llNoVideo = linearLayout;
    }

    public final void setLlSearch(@NonNull LinearLayout linearLayout) {
        llSearch = linearLayout;
    }

    public final void setRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void setTvAdArea(@NonNull TextView textView) {
        tvAdArea = textView;
    }

}
