/*
 * Shows status thumbnails in a list, taking items from a Uri list when it has entries and
 * otherwise from a File list. The adapter holds ivImage and ivPlay as shared fields.
 * StatusTabViewHolder's constructor and onBindViewHolder both call initView, which points these
 * fields at one row's views just before that row is filled. Each bind loads the thumbnail with
 * Glide and shows the play icon only for paths ending in ".mp4". It also sets a tap that opens
 * StatusPreviewActivity with both full lists and the tapped position.
 */
package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;

import com.example.imr.yldownloader.ui.StatusPreviewActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StatusTabAdapter extends RecyclerView.Adapter<StatusTabViewHolder> {
    /**
     * Meaningful only right after initView; read at any other time, they refer to the last row
     * passed to initView.
     */
    private ImageView ivImage, ivPlay;
    private String whatsapp;
    private final Context context;
    private final ArrayList<File> fileArrayList;
    private final ArrayList<Uri> uriArrayList;
    public StatusTabAdapter(Context context, ArrayList<File> fileArrayList, ArrayList<Uri> uriArrayList, String whatsapp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileArrayList, "fileArrayList");
        Intrinsics.checkNotNullParameter(uriArrayList, "uriArrayList");
        Intrinsics.checkNotNullParameter(whatsapp, "whatsapp");
        this.context = context;
        this.fileArrayList = fileArrayList;
        this.uriArrayList = uriArrayList;
        this.whatsapp = whatsapp;
    }
    public static final void onItemClick(StatusTabAdapter adapter, int position, View view) {
        openPreview(adapter, position, view);
    }
    /**
     * Both lists are sent whole, so the preview receives every item plus the starting position.
     * The File list travels as a Serializable extra and the Uris as a Parcelable list, under the
     * keys ImageDataFile, ImageDataUri, Position and whatsapp.
     */
    private static final void openPreview(StatusTabAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intent intent=new Intent(adapter.context, StatusPreviewActivity.class);
        intent.putExtra("ImageDataFile", adapter.fileArrayList);
        intent.putParcelableArrayListExtra("ImageDataUri", adapter.uriArrayList);
        intent.putExtra("Position", position);
        intent.putExtra("whatsapp", adapter.whatsapp);
        adapter.context.startActivity(intent);
    }
    /**
     * The null checks throw if the row layout lacks either id.
     */
    final void initView(View view) {
        View viewFindViewById = view.findViewById(IdRes.iconImage);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById<ImageView>(R.id.iconImage)");
        this.ivImage = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(IdRes.iconPlay);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById<ImageView>(R.id.iconPlay)");
        this.ivPlay = (ImageView) viewFindViewById2;
    }
    @Override
    public int getItemCount() {
        // Same list choice as onBindViewHolder, so i always indexes the list being drawn. Example:
        // 0 Uris and 7 files give a count of 7.
        return (this.uriArrayList.size() > 0 ? this.uriArrayList : this.fileArrayList).size();
    }
    @Override
    public int getItemViewType(int i) {
        // Each position becomes its own view type, so RecyclerView only reuses a holder at the
        // position it was created for; onCreateViewHolder ignores the type.
        return i;
    }
    public final String getWhatsapp() {
        return this.whatsapp;
    }
    @Override
    public void onBindViewHolder(StatusTabViewHolder statusViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        Intrinsics.checkNotNullParameter(statusViewHolder, "viewHolder");
        // Points the view fields at this holder's views; they would otherwise belong to the
        // holder created last.
        initView(statusViewHolder.itemView);
        // Uri entries take precedence over file entries when present
        if (this.uriArrayList.size() > 0) {
            // The placeholder shows until the image loads, and dontAnimate removes Glide's
            // transition animation.
            RequestBuilder<?> requestBuilder=Glide.with(this.context).load(this.uriArrayList.get(i)).placeholder(DrawableRes.ic_photos_status).dontAnimate();
            ImageView imageTarget=this.ivImage;
            // Null here would mean initView never assigned the field; the throw matches a Kotlin
            // lateinit read.
            if (imageTarget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivImage");
                throw null;
            }
            requestBuilder.into(imageTarget);
            ImageView imageView=null;
            int visibility;
            String path=this.uriArrayList.get(i).getPath();
            Intrinsics.checkNotNull(path);
            // Case-sensitive suffix test: "a.mp4" shows the play icon, while "a.MP4" and "a.jpg"
            // hide it.
            if (path.endsWith(".mp4")) {
                ImageView imageView2=this.ivPlay;
                if (imageView2 != null) {
                    imageView = imageView2;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPlay");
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
                    Intrinsics.throwUninitializedPropertyAccessException("ivPlay");
                    throw null;
                }
                visibility = View.GONE;
            }
            imageView.setVisibility(visibility);
        }
        else {
            // Files are loaded by absolute path, and that same path is tested for the ".mp4"
            // suffix below.
            RequestBuilder<?> requestBuilder=Glide.with(this.context).load(this.fileArrayList.get(i).getAbsolutePath()).placeholder(DrawableRes.ic_photos_status).dontAnimate();
            ImageView imageTarget=this.ivImage;
            if (imageTarget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivImage");
                throw null;
            }
            requestBuilder.into(imageTarget);
            ImageView imageView3=null;
            int visibility3;
            if (this.fileArrayList.get(i).getAbsolutePath().endsWith(".mp4")) {
                ImageView imageView4=this.ivPlay;
                if (imageView4 != null) {
                    imageView3 = imageView4;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPlay");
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
                    Intrinsics.throwUninitializedPropertyAccessException("ivPlay");
                    throw null;
                }
                visibility3 = View.GONE;
            }
            imageView3.setVisibility(visibility3);
        }
        // A tap anywhere on the row opens the preview at the position from this bind.
        statusViewHolder.itemView.setOnClickListener(view -> onItemClick(this, i, view));
    }
    @Override
    public StatusTabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View viewInflate=LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.view_status_design, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(viewGroup.context)\n\u2026design, viewGroup, false)");
        return new StatusTabViewHolder(this, viewInflate);
    }
    public final void setWhatsapp(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.whatsapp=str;
    }
}
