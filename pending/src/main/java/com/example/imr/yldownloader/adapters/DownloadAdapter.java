package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.h1_2;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import com.example.imr.yldownloader.ads.AdPreferences;

import listeners.ActionClickListener;
import listeners.PositionClickListener;

import ed.l_2;

import fd.n_2;

import java.util.ArrayList;

import oa.i_2;

/**
 * Lists links to download. A click starts the download through downloadLambda only on Wi-Fi, or
 * after the user has allowed mobile data.
 */
public final class DownloadAdapter extends f0_2 {
    public AdPreferences sharedPreferencesClass;
    private Context context;
    private Activity activity;
    private final LayoutInflater mInflater;
    final ArrayList<String> arrayListLinks;
    private l_2 downloadLambda;
    public DownloadAdapter(Context context, Activity activity, ArrayList<String> arrayList) {
        i_2.o("context", context);
        i_2.o("activity", activity);
        i_2.o("arrayListLinks", arrayList);
        LayoutInflater layoutInflaterFrom=LayoutInflater.from(context);
        i_2.n("from(context)", layoutInflaterFrom);
        this.mInflater=layoutInflaterFrom;
        this.arrayListLinks=arrayList;
        this.context=context;
        this.activity=activity;
        setSharedPreferencesClass(new AdPreferences(context));
    }
    public static final void onItemClick( DownloadAdapter downloadAdapter, int i, View view) {
        handleItemClick(downloadAdapter, i, view);
    }
    public static final void dismissDialog(n_2 dialogRef, View view) {
        i_2.o("$permissionDialog", dialogRef);
        ((Dialog)dialogRef.C).dismiss();
    }
    /**
     * No connectivity service or no active network shows a toast and starts nothing.
     */
    private final void checkConnection(Context context, int i) {
        ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null) {
            showToast(context, StringRes.no_internet_connection_found);
            return;
        }
        NetworkInfo activeNetworkInfo=connectivityManager.getActiveNetworkInfo();
        i_2.m(activeNetworkInfo);
        // Type 1 is Wi-Fi; on other networks mobile data must have been allowed first
        if (activeNetworkInfo.getType() == 1 || getSharedPreferencesClass().getMobileData()) {
            // With no downloadLambda set, the click is silently ignored.
            l_2 downloadLambda=this.downloadLambda;
            if (downloadLambda != null) {
                downloadLambda.invoke(i);
                return;
            }
            return;
        }
        // On a non-Wi-Fi network without prior consent, the download waits for the dialog's
        // settings button.
        permissionDialog(i);
    }
    private static final void handleItemClick(DownloadAdapter downloadAdapter, int i, View view) {
        i_2.o("this$0", downloadAdapter);
        Context context=view.getContext();
        i_2.n("v.context", context);
        downloadAdapter.checkConnection(context, i);
    }
    @SuppressLint("SuspiciousIndentation")
    private final void permissionDialog(int i) {
        // The dialog is kept in dialogRef so dismissDialog can reach it from outside this method.
        final n_2 dialogRef=new n_2();
        Dialog dialog=new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialogRef.C=dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested before
        // setContentView, so this call has to stay ahead of it.
        dialog.requestWindowFeature(1);
        Window window=((Dialog)dialogRef.C).getWindow();
        i_2.m(window);
        // Gravity 17 is Gravity.CENTER, and -1 is MATCH_PARENT for both width and height.
        window.setGravity(17);
        window.setLayout(-1, -1);
        ((Dialog)dialogRef.C).setContentView(LayoutRes.datapermissiondialoglayout);
        ((Dialog)dialogRef.C).setCancelable(false);
        ((Dialog)dialogRef.C).setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by back press or outside touch, so only these two buttons
        // close it.
        TextView textView=((Dialog)dialogRef.C).findViewById(IdRes.btnCancel);
        TextView textView2=((Dialog)dialogRef.C).findViewById(IdRes.btnSetting);
        textView.setOnClickListener(new ActionClickListener(3, dialogRef));
        textView2.setOnClickListener(
            view -> {
                // The consent is saved before the download runs, so later clicks on mobile data
                // skip this dialog.
                new AdPreferences(context).setMobileData(true);
                l_2 downloadLambda=this.downloadLambda;
                if (downloadLambda != null) {
                    downloadLambda.invoke(i);
                }
                ((Dialog)dialogRef.C).dismiss();
            });
        ((Dialog)dialogRef.C).show();
    }
    private final void showToast(Context context, int i) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getResources().getString(i), 0).show();
    }
    public final Activity getActivity() {
        return this.activity;
    }
    public final Context getContext() {
        return this.context;
    }
    public final l_2 getDownloadLambda() {
        return this.downloadLambda;
    }
    @Override
    public int getItemCount() {
        return this.arrayListLinks.size();
    }
    public final AdPreferences getSharedPreferencesClass() {
        AdPreferences sharedPreferencesClass=this.sharedPreferencesClass;
        if (sharedPreferencesClass != null) {
            return sharedPreferencesClass;
        }
        // The constructor always assigns this field, so this is reached only if the public field
        // is later set to null.
        i_2.U("sharedPreferencesClass");
        throw null;
    }
    @Override
    public void onBindViewHolder(h1_2 holder, int i) {
        onBindViewHolder((VideoViewHolder2) holder, i);
    }
    public void onBindViewHolder(VideoViewHolder2 videoHolder2, @SuppressLint({"RecyclerView"}) int i) {
        i_2.o("holder", videoHolder2);
        videoHolder2.bind(i);
        videoHolder2.getRlDownload().setOnClickListener(new PositionClickListener( this, i, 3));
    }
    @Override
    public VideoViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        i_2.o("parent", viewGroup);
        View viewInflate=this.mInflater.inflate(LayoutRes.downloading_design, viewGroup, false);
        i_2.n("mInflater.inflate(R.layo\u2026ng_design, parent, false)", viewInflate);
        return new VideoViewHolder2(this, viewInflate);
    }
    public final void setActivity(Activity activity) {
        i_2.o("<set-?>", activity);
        this.activity=activity;
    }
    public final void setContext(Context context) {
        i_2.o("<set-?>", context);
        this.context=context;
    }
    public final void setDownloadLambda(l_2 downloadLambda) {
        this.downloadLambda = downloadLambda;
    }
    public final void setSharedPreferencesClass(AdPreferences sharedPreferencesClass) {
        i_2.o("<set-?>", sharedPreferencesClass);
        this.sharedPreferencesClass=sharedPreferencesClass;
    }

}
