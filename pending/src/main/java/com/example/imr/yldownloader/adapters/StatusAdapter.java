package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.h1_2;

import app.res.LayoutRes;
import listeners.PositionClickListener;
import com.example.imr.yldownloader.ui.StatusPreviewActivity;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

import md.h_2;

import oa.i_2;

/**
 * One cell per file in arrayList; tapping a thumbnail opens StatusPreviewActivity with the whole
 * list.
 */
public final class StatusAdapter extends f0_2 {
    private ArrayList<File> arrayList;
    public Bitmap bmp;
    private Context context;
    public File file;
    public File path;
    public String size;
    public String title;
    private String whatsapp;

    /**
     * The list is stored by reference, so later changes to the caller's list are what this adapter
     * shows. str is passed on as the "whatsapp" extra.
     */
    public StatusAdapter(Context context, ArrayList<File> arrayList, String str) {
        i_2.o("context", context);
        i_2.o("arrayList", arrayList);
        this.context = context;
        new ArrayList<>();
        this.arrayList = arrayList;
        this.whatsapp = str;
    }

    public static void onThumbnailClick(StatusAdapter statusAdapter, int position, View view) {
        onItemClick(statusAdapter, position, view);
    }

    /**
     * The preview receives the whole file list plus the tapped index rather than a single file;
     * "ImageDataUri" is always sent as an empty list from here.
     */
    private static final void onItemClick(StatusAdapter statusAdapter, int position, View view) {
        i_2.o("this$0", statusAdapter);
        Intent intent = new Intent(statusAdapter.context, StatusPreviewActivity.class);
        // ArrayList<File> is Serializable, which lets the whole list travel as one extra.
        intent.putExtra("ImageDataFile", statusAdapter.arrayList);
        intent.putExtra("ImageDataUri", new ArrayList());
        intent.putExtra("Position", position);
        intent.putExtra("whatsapp", statusAdapter.whatsapp);
        statusAdapter.context.startActivity(intent);
    }

    /**
     * Judged by file name only; a name the lookup cannot map to a type yields null and counts as
     * not a video.
     */
    final boolean isVideoFile(String str) {
        String guessContentTypeFromName = URLConnection.guessContentTypeFromName(str);
        if (guessContentTypeFromName != null && h_2.C0(guessContentTypeFromName, "video")) {
            return true;
        }
        return false;
    }

    public final ArrayList<File> getArrayList() {
        return this.arrayList;
    }

    /**
     * This getter and those for file, path, size and title never return null: when the field is
     * unset they do not return normally.
     */
    public final Bitmap getBmp() {
        Bitmap bitmap = this.bmp;
        if (bitmap != null) {
            return bitmap;
        }
        i_2.U("bmp");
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
        i_2.U("file");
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
        i_2.U("path");
        throw null;
    }

    public final String getSize() {
        String str = this.size;
        if (str != null) {
            return str;
        }
        i_2.U("size");
        throw null;
    }

    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        i_2.U("title");
        throw null;
    }

    public final String getWhatsapp() {
        return this.whatsapp;
    }

    @Override
    public void onBindViewHolder(h1_2 holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StatusViewHolder.
        onBindViewHolder((StatusViewHolder) holder, position);
    }

    public void onBindViewHolder(StatusViewHolder statusViewHolder, @SuppressLint({"RecyclerView"}) int position) {
        i_2.o("holder", statusViewHolder);
        statusViewHolder.bind(position);
        // A new listener is attached on every bind so its captured position matches the row just
        // bound.
        statusViewHolder.getThumbnail().setOnClickListener(new PositionClickListener(this, position, 1));
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        i_2.o("parent", viewGroup);
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.status_design, viewGroup, false);
        i_2.n("from(parent.context).inf\u2026us_design, parent, false)", inflate);
        return new StatusViewHolder(this, inflate);
    }

    public final void setArrayList(ArrayList<File> arrayList) {
        i_2.o("<set-?>", arrayList);
        this.arrayList = arrayList;
    }

    public final void setBmp(Bitmap bitmap) {
        i_2.o("<set-?>", bitmap);
        this.bmp = bitmap;
    }

    public final void setContext(Context context) {
        i_2.o("<set-?>", context);
        this.context = context;
    }

    public final void setFile(File file) {
        i_2.o("<set-?>", file);
        this.file = file;
    }

    public final void setPath(File file) {
        i_2.o("<set-?>", file);
        this.path = file;
    }

    public final void setSize(String str) {
        i_2.o("<set-?>", str);
        this.size = str;
    }

    public final void setTitle(String str) {
        i_2.o("<set-?>", str);
        this.title = str;
    }

    public final void setWhatsapp(String str) {
        this.whatsapp = str;
    }
}
