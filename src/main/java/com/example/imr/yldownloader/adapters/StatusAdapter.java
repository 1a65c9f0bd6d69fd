/*
 * Feeds a RecyclerView from a list of files, with one StatusViewHolder per entry, and opens
 * StatusPreviewActivity when a thumbnail is tapped. onCreateViewHolder inflates the row and hands
 * the holder this adapter. onBindViewHolder lets the holder draw itself by position, then attaches
 * a click listener that builds an Intent from the shared list, the tapped position and the
 * whatsapp string. The holder reads the list, the context and isVideoFile back through this
 * adapter, so the list here supplies both the item count and the drawn rows.
 */
package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import com.example.imr.yldownloader.ui.StatusPreviewActivity;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StatusAdapter extends RecyclerView.Adapter<StatusViewHolder> {
    private ArrayList<File> arrayList;
    /**
     * bmp, file, path, size and title are filled only by their setters, and their getters throw if
     * they are read before being set.
     */
    public Bitmap bmp;
    private Context context;
    public File file;
    public File path;
    public String size;
    public String title;
    private String whatsapp;

    /**
     * The list is stored by reference, so later changes to the caller's list are what this adapter
     * shows. whatsapp is passed on as the "whatsapp" extra.
     */
    public StatusAdapter(Context context, ArrayList<File> arrayList, String whatsapp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        this.context = context;
        this.arrayList = arrayList;
        this.whatsapp = whatsapp;
    }

    /**
     * Static entry point used by the per-row click lambda; it passes straight through to
     * onItemClick.
     */
    public static void onThumbnailClick(StatusAdapter statusAdapter, int position, View view) {
        onItemClick(statusAdapter, position, view);
    }

    private static final void onItemClick(StatusAdapter statusAdapter, int position, View view) {
        Intrinsics.checkNotNullParameter(statusAdapter, "this$0");
        Intent intent = new Intent(statusAdapter.context, StatusPreviewActivity.class);
        // The whole list goes along as a Serializable extra, so the preview gets every entry, and
        // Position marks the one tapped; for example, tapping the third row sends index 2.
        intent.putExtra("ImageDataFile", statusAdapter.arrayList);
        // This adapter always sends ImageDataUri as an empty list.
        intent.putParcelableArrayListExtra("ImageDataUri", new ArrayList<Uri>());
        intent.putExtra("Position", position);
        intent.putExtra("whatsapp", statusAdapter.whatsapp);
        statusAdapter.context.startActivity(intent);
    }

    /**
     * Decides by file name only: the JDK guesses a MIME type from the extension, and a null guess
     * (an unknown extension) counts as not a video. For example, a guess of "video/mp4" passes the
     * case-sensitive prefix check, while "image/jpeg" does not.
     */
    final boolean isVideoFile(String fileName) {
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        if (contentType != null && StringsKt.startsWith(contentType, "video", false)) {
            return true;
        }
        return false;
    }

    public final ArrayList<File> getArrayList() {
        return this.arrayList;
    }

    public final Bitmap getBmp() {
        Bitmap bitmap = this.bmp;
        if (bitmap != null) {
            return bitmap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bmp");
        throw null;
    }

    public final Context getContext() {
        return this.context;
    }

    public final File getFile() {
        File file = this.file;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("file");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    public final File getPath() {
        File file = this.path;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("path");
        throw null;
    }

    public final String getSize() {
        String str = this.size;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("size");
        throw null;
    }

    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final String getWhatsapp() {
        return this.whatsapp;
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
        // The lambda captures the position of this bind, and setOnClickListener replaces any
        // listener left on the recycled holder from an earlier bind.
        holder.getThumbnail().setOnClickListener(view -> onThumbnailClick(this, position, view));
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.status_design, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026us_design, parent, false)");
        return new StatusViewHolder(this, view);
    }

    /**
     * Swaps the list reference without calling any notify method, so the caller must tell the
     * RecyclerView to refresh.
     */
    public final void setArrayList(ArrayList<File> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.arrayList = arrayList;
    }

    public final void setBmp(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<set-?>");
        this.bmp = bitmap;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final void setFile(File file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        this.file = file;
    }

    public final void setPath(File file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        this.path = file;
    }

    public final void setSize(String size) {
        Intrinsics.checkNotNullParameter(size, "<set-?>");
        this.size = size;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }
}
