/*
 * Lists download links and sends a row tap to a caller-supplied download callback only when the
 * network allows it. A tap goes from onItemClick through handleItemClick to checkConnection. With
 * no active network it shows a toast. On Wi-Fi, or once mobile data is allowed in SharePrefs, it
 * calls downloadLambda with the row position. Otherwise it opens a full-screen dialog whose
 * setting button stores the mobile-data permission and then runs the same callback. Taps only
 * start downloads after setDownloadLambda has supplied a callback; while it is null, allowed taps
 * do nothing.
 */
package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import com.example.imr.yldownloader.ads.SharePrefs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadViewHolder> {
    public SharePrefs sharedPreferencesClass;
    private Context context;
    private Activity activity;
    private final LayoutInflater mInflater;
    /**
     * Backing list, kept as the caller's own list object; its size is the item count.
     */
    final ArrayList<String> arrayListLinks;
    /**
     * Invoked with the tapped position boxed as an Integer; stays null until setDownloadLambda is
     * called.
     */
    private Function1 downloadLambda;
    public DownloadAdapter(Context context, Activity activity, ArrayList<String> arrayListLinks) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(arrayListLinks, "arrayListLinks");
        LayoutInflater layoutInflaterFrom=LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "from(context)");
        this.mInflater=layoutInflaterFrom;
        this.arrayListLinks=arrayListLinks;
        this.context=context;
        this.activity=activity;
        // Goes through the setter, which rejects null, so getSharedPreferencesClass finds a value
        // after construction.
        setSharedPreferencesClass(new SharePrefs(context));
    }
    public static final void onItemClick( DownloadAdapter downloadAdapter, int position, View view) {
        handleItemClick(downloadAdapter, position, view);
    }
    /**
     * Cancel-button handler; the dialog is read from the ObjectRef that permissionDialog filled
     * in, which is how the lambda reaches it.
     */
    public static final void dismissDialog(Ref.ObjectRef dialogRef, View view) {
        Intrinsics.checkNotNullParameter(dialogRef, "$permissionDialog");
        ((Dialog)dialogRef.element).dismiss();
    }
    /**
     * Example: on mobile data with getMobileData() false, a tap on row 3 shows the dialog for
     * position 3; after the setting button is pressed, later taps on mobile data call
     * downloadLambda.invoke(3) directly.
     */
    private final void checkConnection(Context context, int position) {
        ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both end in the toast, and nothing is
        // downloaded.
        if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null) {
            showToast(context, StringRes.no_internet_connection_found);
            return;
        }
        NetworkInfo activeNetworkInfo=connectivityManager.getActiveNetworkInfo();
        Intrinsics.checkNotNull(activeNetworkInfo);
        // On networks other than Wi-Fi, mobile data must have been allowed first
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || getSharedPreferencesClass().getMobileData()) {
            Function1 downloadLambda=this.downloadLambda;
            if (downloadLambda != null) {
                downloadLambda.invoke(position);
                return;
            }
            return;
        }
        // Reached only on a non-Wi-Fi network while mobile data has not been allowed.
        permissionDialog(position);
    }
    private static final void handleItemClick(DownloadAdapter downloadAdapter, int position, View view) {
        Intrinsics.checkNotNullParameter(downloadAdapter, "this$0");
        Context context=view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "v.context");
        downloadAdapter.checkConnection(context, position);
    }
    @SuppressLint("SuspiciousIndentation")
    private final void permissionDialog(int position) {
        // Holding the dialog in an ObjectRef gives the button lambdas below a final reference
        // through which they reach it.
        final Ref.ObjectRef dialogRef=new Ref.ObjectRef();
        Dialog dialog=new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialogRef.element=dialog;
        // Window features must be requested before
        // setContentView, so this call has to stay ahead of it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window=((Dialog)dialogRef.element).getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT in both directions, with the translucent title-less theme, makes the dialog
        // cover the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((Dialog)dialogRef.element).setContentView(LayoutRes.datapermissiondialoglayout);
        ((Dialog)dialogRef.element).setCancelable(false);
        ((Dialog)dialogRef.element).setCanceledOnTouchOutside(false);
        // The dialog cannot be closed by back or by an outside touch, so these two buttons are the
        // only way out.
        TextView cancelButton=((Dialog)dialogRef.element).findViewById(IdRes.btnCancel);
        TextView settingButton=((Dialog)dialogRef.element).findViewById(IdRes.btnSetting);
        cancelButton.setOnClickListener(view -> dismissDialog(dialogRef, view));
        settingButton.setOnClickListener(
            view -> {
                // Stores the permission through a fresh SharePrefs on the current context, so
                // later taps take the allowed branch in checkConnection without the dialog.
                new SharePrefs(context).setMobileData(true);
                Function1 downloadLambda=this.downloadLambda;
                if (downloadLambda != null) {
                    // Same callback that checkConnection uses, so the download for this tap starts
                    // at once instead of needing a second tap.
                    downloadLambda.invoke(position);
                }
                ((Dialog)dialogRef.element).dismiss();
            });
        ((Dialog)dialogRef.element).show();
    }
    private final void showToast(Context context, int messageRes) {
        Toast.makeText(context, context.getResources().getString(messageRes), Toast.LENGTH_SHORT).show();
    }
    public final Activity getActivity() {
        return this.activity;
    }
    public final Context getContext() {
        return this.context;
    }
    public final Function1 getDownloadLambda() {
        return this.downloadLambda;
    }
    @Override
    public int getItemCount() {
        return this.arrayListLinks.size();
    }
    /**
     * Throws UninitializedPropertyAccessException when the field is null, the same way a Kotlin
     * lateinit read does.
     */
    public final SharePrefs getSharedPreferencesClass() {
        SharePrefs sharedPreferencesClass=this.sharedPreferencesClass;
        if (sharedPreferencesClass != null) {
            return sharedPreferencesClass;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesClass");
        throw null;
    }
    @Override
    public void onBindViewHolder(DownloadViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
        // The listener captures the position given to this bind, and that index is what
        // checkConnection and the callback receive.
        holder.getRlDownload().setOnClickListener(view -> onItemClick(this, position, view));
    }
    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View viewInflate=this.mInflater.inflate(LayoutRes.downloading_design, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "mInflater.inflate(R.layo\u2026ng_design, parent, false)");
        return new DownloadViewHolder(this, viewInflate);
    }
    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity=activity;
    }
    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context=context;
    }
    public final void setDownloadLambda(Function1 downloadLambda) {
        this.downloadLambda = downloadLambda;
    }
    public final void setSharedPreferencesClass(SharePrefs sharedPreferencesClass) {
        Intrinsics.checkNotNullParameter(sharedPreferencesClass, "<set-?>");
        this.sharedPreferencesClass=sharedPreferencesClass;
    }

}
