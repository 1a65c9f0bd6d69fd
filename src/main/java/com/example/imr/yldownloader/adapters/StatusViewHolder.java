/*
 * Holds the thumbnail and play-overlay views of one status row and fills them for a given position
 * from its adapter's file list.
 */
package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.res.IdRes;
import kotlin.jvm.internal.Intrinsics;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    final StatusAdapter adapter;
    private ImageView playButton;
    private ImageView thumbnail;

    public StatusViewHolder(StatusAdapter adapter, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.adapter = adapter;
        // Both views are looked up once here, and the not-null checks throw when the holder is
        // created if the inflated layout lacks either id.
        View thumbnailView = view.findViewById(IdRes.thumbnail_status);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "itemView.findViewById<Im\u2026w>(R.id.thumbnail_status)");
        this.thumbnail = (ImageView) thumbnailView;
        View playButtonView = view.findViewById(IdRes.button_play);
        Intrinsics.checkNotNullExpressionValue(playButtonView, "itemView.findViewById<ImageView>(R.id.button_play)");
        this.playButton = (ImageView) playButtonView;
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void bind(int position) {
        String path = this.adapter.getArrayList().get(position).getPath();
        Intrinsics.checkNotNullExpressionValue(path, "arrayList[pos].path");
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // row left; GONE also removes the overlay's layout space.
        if (this.adapter.isVideoFile(path)) {
            this.playButton.setVisibility(View.VISIBLE);
        } else {
            this.playButton.setVisibility(View.GONE);
        }
        // Glide loads the same file path into the thumbnail, scoped to the adapter's context, and
        // decodes the image off the main thread.
        Glide.with(this.adapter.getContext()).load(this.adapter.getArrayList().get(position).getPath()).into(this.thumbnail);
    }

    public final ImageView getPlayButton() {
        return this.playButton;
    }

    /**
     * The adapter attaches its click listener to this view on every bind.
     */
    public final ImageView getThumbnail() {
        return this.thumbnail;
    }

    public final void setPlayButton(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.playButton = imageView;
    }

    public final void setThumbnail(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.thumbnail = imageView;
    }
}
