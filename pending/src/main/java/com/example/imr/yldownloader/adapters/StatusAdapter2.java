package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.h1_2;

import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;

import com.example.imr.yldownloader.ui.StatusPreviewActivity;

import java.io.File;
import java.util.ArrayList;

import listeners.PositionClickListener;

import oa.i_2;

/**
 * Shows status thumbnails from either a Uri list or a File list. Whenever the Uri list is
 * non-empty it is used, and the File list is ignored.
 */
public final class StatusAdapter2 extends f0_2 {
    private ImageView ivImage, ivPlay;
    private String whatsapp;
    private final Context context;
    private final ArrayList<File> fileArrayList;
    private final ArrayList<Uri> uriArrayList;
    public StatusAdapter2(Context context, ArrayList<File> arrayList, ArrayList<Uri> arrayList2, String str) {
        i_2.o("context", context);
        i_2.o("fileArrayList", arrayList);
        i_2.o("uriArrayList", arrayList2);
        i_2.o("whatsapp", str);
        this.context = context;
        this.fileArrayList = arrayList;
        this.uriArrayList = arrayList2;
        this.whatsapp = str;
    }
    public static final void onItemClick(StatusAdapter2 statusAdapter2, int i, View view) {
        openPreview(statusAdapter2, i, view);
    }
    /**
     * Both lists go to the preview, along with the tapped index. That index refers to whichever
     * list was displayed, following the same Uri-first rule.
     */
    private static final void openPreview(StatusAdapter2 statusAdapter2, int i, View view) {
        i_2.o("this$0", statusAdapter2);
        Intent intent=new Intent(statusAdapter2.context, StatusPreviewActivity.class);
        intent.putExtra("ImageDataFile", statusAdapter2.fileArrayList);
        intent.putExtra("ImageDataUri", statusAdapter2.uriArrayList);
        intent.putExtra("Position", i);
        intent.putExtra("whatsapp", statusAdapter2.whatsapp);
        statusAdapter2.context.startActivity(intent);
    }
    final void initView(View view) {
        View viewFindViewById = view.findViewById(IdRes.iconImage);
        i_2.n("view.findViewById<ImageView>(R.id.iconImage)", viewFindViewById);
        this.ivImage = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(IdRes.iconPlay);
        i_2.n("view.findViewById<ImageView>(R.id.iconPlay)", viewFindViewById2);
        this.ivPlay = (ImageView) viewFindViewById2;
    }
    @Override
    public int getItemCount() {
        // The Uri list wins when it is non-empty. For example, 3 Uris and 5 files give 3 items.
        return (this.uriArrayList.size() > 0 ? this.uriArrayList : this.fileArrayList).size();
    }
    @Override
    public int getItemViewType(int i) {
        // Every position gets its own view type, so a holder created for one position is never
        // recycled for another.
        return i;
    }
    public final String getWhatsapp() {
        return this.whatsapp;
    }
    @Override
    public void onBindViewHolder(h1_2 holder, int i) {
        onBindViewHolder((StatusViewHolder2) holder, i);
    }
    public void onBindViewHolder(StatusViewHolder2 statusViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        i_2.o("viewHolder", statusViewHolder);
        // Uri entries take precedence over file entries when present
        if (this.uriArrayList.size() > 0) {
            com.bumptech.glide.n_2 requestBuilder=(com.bumptech.glide.n_2) com.bumptech.glide.b_2.e(this.context).l(this.uriArrayList.get(i)).i(DrawableRes.ic_photos_status).m(z5.j_2.b, Boolean.TRUE);
            ImageView imageTarget=this.ivImage;
            if (imageTarget == null) {
                i_2.U("ivImage");
                throw null;
            }
            requestBuilder.y(imageTarget);
            ImageView imageView=null;
            int visibility;
            String path=this.uriArrayList.get(i).getPath();
            i_2.m(path);
            // The play icon shows only for paths ending in ".mp4". The check is case-sensitive, so
            // ".MP4" shows no icon.
            if (path.endsWith(".mp4")) {
                ImageView imageView2=this.ivPlay;
                if (imageView2 != null) {
                    imageView = imageView2;
                }
                else {
                    i_2.U("ivPlay");
                    throw null;
                }
                visibility = View.VISIBLE;
            }
            else {
                ImageView imageView2=this.ivPlay;
                if (imageView2 != null) {
                    imageView = imageView2;
                }
                else {
                    i_2.U("ivPlay");
                    throw null;
                }
                visibility = View.GONE;
            }
            // Visibility is set in both outcomes, so the icon never keeps a state from an earlier
            // bind.
            imageView.setVisibility(visibility);
        }
        else {
            com.bumptech.glide.n_2 requestBuilder=(com.bumptech.glide.n_2) com.bumptech.glide.b_2.e(this.context).m(this.fileArrayList.get(i).getAbsolutePath()).i(DrawableRes.ic_photos_status).m(z5.j_2.b, Boolean.TRUE);
            ImageView imageTarget=this.ivImage;
            if (imageTarget == null) {
                i_2.U("ivImage");
                throw null;
            }
            requestBuilder.y(imageTarget);
            ImageView imageView3=null;
            int visibility3;
            if (this.fileArrayList.get(i).getAbsolutePath().endsWith(".mp4")) {
                ImageView imageView4=this.ivPlay;
                if (imageView4 != null) {
                    imageView3 = imageView4;
                }
                else {
                    i_2.U("ivPlay");
                    throw null;
                }
                visibility3 = View.VISIBLE;
            }
            else {
                ImageView imageView4=this.ivPlay;
                if (imageView4 != null) {
                    imageView3 = imageView4;
                }
                else {
                    i_2.U("ivPlay");
                    throw null;
                }
                visibility3 = View.GONE;
            }
            imageView3.setVisibility(visibility3);
        }
        // A new listener is attached on each bind so it carries the current position.
        statusViewHolder.itemView.setOnClickListener(new PositionClickListener(this, i, 4));
    }
    @Override
    public StatusViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        i_2.o("viewGroup", viewGroup);
        View viewInflate=LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.view_status_design, viewGroup, false);
        i_2.n("from(viewGroup.context)\n\u2026design, viewGroup, false)", viewInflate);
        return new StatusViewHolder2(this, viewInflate);
    }
    public final void setWhatsapp(String str) {
        i_2.o("<set-?>", str);
        this.whatsapp=str;
    }
}
