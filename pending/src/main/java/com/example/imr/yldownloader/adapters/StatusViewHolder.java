package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.h1_2;

import app.res.IdRes;
import oa.i_2;

public final class StatusViewHolder extends h1_2 {
    final StatusAdapter adapter;
    private ImageView play_button;
    private ImageView thumbnail;

    /**
     * A view id bound to a different widget type fails here with ClassCastException.
     */
    public StatusViewHolder(StatusAdapter adapter, View view) {
        super(view);
        i_2.o("itemView", view);
        this.adapter = adapter;
        View thumbnailView = view.findViewById(IdRes.thumbnail_status);
        i_2.n("itemView.findViewById<Im\u2026w>(R.id.thumbnail_status)", thumbnailView);
        this.thumbnail = (ImageView) thumbnailView;
        View playButtonView = view.findViewById(IdRes.button_play);
        i_2.n("itemView.findViewById<ImageView>(R.id.button_play)", playButtonView);
        this.play_button = (ImageView) playButtonView;
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void bind(int position) {
        String path = this.adapter.getArrayList().get(position).getPath();
        i_2.n("arrayList[pos].path", path);
        if (this.adapter.isVideoFile(path)) {
            this.play_button.setVisibility(0);
        }
        // The thumbnail uses the context the adapter was built with, not the item view's context.
        com.bumptech.glide.b_2.e(this.adapter.getContext()).m(this.adapter.getArrayList().get(position).getPath()).y(this.thumbnail);
    }

    public final ImageView getPlay_button() {
        return this.play_button;
    }

    public final ImageView getThumbnail() {
        return this.thumbnail;
    }

    public final void setPlay_button(ImageView imageView) {
        i_2.o("<set-?>", imageView);
        this.play_button = imageView;
    }

    public final void setThumbnail(ImageView imageView) {
        i_2.o("<set-?>", imageView);
        this.thumbnail = imageView;
    }
}
