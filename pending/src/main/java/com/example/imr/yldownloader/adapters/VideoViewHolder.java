package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.h1_2;

import java.io.File;

import app.res.DrawableRes;
import app.res.IdRes;
import oa.i_2;

/**
 * Holds one downloaded-file row; views are looked up once here, and each bind reads the entry at
 * the given position from the adapter's list.
 */
public final class VideoViewHolder extends h1_2 {
    final DownloadedVideoAdapter adapter;
    /**
     * check is the only view not looked up in the constructor; it stays null until setCheck is
     * called.
     */
    private LinearLayout check;
    private ImageView ivPlay;
    private ImageView ivThumbnail;
    private LinearLayout llDeleteVideo;
    private LinearLayout llMainDownloaded;
    private LinearLayout llPlayVideo;
    private LinearLayout llShareVideo;
    private RelativeLayout rlPlayVideo;
    private TextView tvFileSize;
    private TextView tvPlay;
    private TextView tvTitle;

    /**
     * Each lookup is cast straight to its widget type, so an id that points at a different view
     * class fails here with ClassCastException.
     */
    public VideoViewHolder(DownloadedVideoAdapter adapter, View view) {
        super(view);
        i_2.o("itemView", view);
        this.adapter = adapter;
        View titleView = view.findViewById(IdRes.tvTitle);
        i_2.n("itemView.findViewById<TextView>(R.id.tvTitle)", titleView);
        this.tvTitle = (TextView) titleView;
        View playTextView = view.findViewById(IdRes.tvPlay);
        i_2.n("itemView.findViewById<TextView>(R.id.tvPlay)", playTextView);
        this.tvPlay = (TextView) playTextView;
        View shareView = view.findViewById(IdRes.llShareVideo);
        i_2.n("itemView.findViewById<Li\u2026ayout>(R.id.llShareVideo)", shareView);
        this.llShareVideo = (LinearLayout) shareView;
        View deleteView = view.findViewById(IdRes.llDeleteVideo);
        i_2.n("itemView.findViewById<Li\u2026yout>(R.id.llDeleteVideo)", deleteView);
        this.llDeleteVideo = (LinearLayout) deleteView;
        View fileSizeView = view.findViewById(IdRes.tvFileSize);
        i_2.n("itemView.findViewById<TextView>(R.id.tvFileSize)", fileSizeView);
        this.tvFileSize = (TextView) fileSizeView;
        View thumbnailView = view.findViewById(IdRes.ivThumbnail);
        i_2.n("itemView.findViewById<ImageView>(R.id.ivThumbnail)", thumbnailView);
        this.ivThumbnail = (ImageView) thumbnailView;
        View playIconView = view.findViewById(IdRes.ivPlay);
        i_2.n("itemView.findViewById<ImageView>(R.id.ivPlay)", playIconView);
        this.ivPlay = (ImageView) playIconView;
        View playVideoLayout = view.findViewById(IdRes.rlPlayVideo);
        i_2.n("itemView.findViewById<Re\u2026Layout>(R.id.rlPlayVideo)", playVideoLayout);
        this.rlPlayVideo = (RelativeLayout) playVideoLayout;
        View playVideoRow = view.findViewById(IdRes.llPlayVideo);
        i_2.n("itemView.findViewById<Li\u2026Layout>(R.id.llPlayVideo)", playVideoRow);
        this.llPlayVideo = (LinearLayout) playVideoRow;
        View mainView = view.findViewById(IdRes.llMainDownloaded);
        i_2.n("itemView.findViewById<Li\u2026t>(R.id.llMainDownloaded)", mainView);
        this.llMainDownloaded = (LinearLayout) mainView;
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void bind(int position) {
        ImageView imageView;
        int iconRes;
        // Videos get the "Play" label and play icon; any other file gets "View" and the image
        // icon.
        if (this.adapter.getArrayList().get(position).isVideo()) {
            this.tvPlay.setText("Play");
            imageView = this.ivPlay;
            iconRes = DrawableRes.ic_play_video;
        } else {
            this.tvPlay.setText("View");
            imageView = this.ivPlay;
            iconRes = DrawableRes.ic_image;
        }
        // The icon is applied as the background of ivPlay, whichever branch chose it.
        imageView.setBackgroundResource(iconRes);
        // Only the last path segment is shown, e.g. "/sdcard/Download/clip.mp4" becomes
        // "clip.mp4".
        this.tvTitle.setText(new File(this.adapter.getArrayList().get(position).getFilePath()).getName());
        this.tvFileSize.setText(this.adapter.getArrayList().get(position).getFileSize());
        // The thumbnail call gets the same file path for images and videos alike, using the item
        // view's context.
        com.bumptech.glide.b_2.e(this.itemView.getContext()).m(this.adapter.getArrayList().get(position).getFilePath()).y(this.ivThumbnail);
    }

    public final LinearLayout getCheck() {
        return this.check;
    }

    public final ImageView getIvPlay() {
        return this.ivPlay;
    }

    public final ImageView getIvThumbnail() {
        return this.ivThumbnail;
    }

    public final LinearLayout getLlDeleteVideo() {
        return this.llDeleteVideo;
    }

    public final LinearLayout getLlMainDownloaded() {
        return this.llMainDownloaded;
    }

    public final LinearLayout getLlPlayVideo() {
        return this.llPlayVideo;
    }

    public final LinearLayout getLlShareVideo() {
        return this.llShareVideo;
    }

    public final RelativeLayout getRlPlayVideo() {
        return this.rlPlayVideo;
    }

    public final TextView getTvFileSize() {
        return this.tvFileSize;
    }

    public final TextView getTvPlay() {
        return this.tvPlay;
    }

    public final TextView getTvTitle() {
        return this.tvTitle;
    }

    public final void setCheck(LinearLayout linearLayout) {
        this.check = linearLayout;
    }

    public final void setIvPlay(ImageView imageView) {
        i_2.o("<set-?>", imageView);
        this.ivPlay = imageView;
    }

    public final void setIvThumbnail(ImageView imageView) {
        i_2.o("<set-?>", imageView);
        this.ivThumbnail = imageView;
    }

    public final void setLlDeleteVideo(LinearLayout linearLayout) {
        i_2.o("<set-?>", linearLayout);
        this.llDeleteVideo = linearLayout;
    }

    public final void setLlMainDownloaded(LinearLayout linearLayout) {
        i_2.o("<set-?>", linearLayout);
        this.llMainDownloaded = linearLayout;
    }

    public final void setLlPlayVideo(LinearLayout linearLayout) {
        i_2.o("<set-?>", linearLayout);
        this.llPlayVideo = linearLayout;
    }

    public final void setLlShareVideo(LinearLayout linearLayout) {
        i_2.o("<set-?>", linearLayout);
        this.llShareVideo = linearLayout;
    }

    public final void setRlPlayVideo(RelativeLayout relativeLayout) {
        i_2.o("<set-?>", relativeLayout);
        this.rlPlayVideo = relativeLayout;
    }

    public final void setTvFileSize(TextView textView) {
        i_2.o("<set-?>", textView);
        this.tvFileSize = textView;
    }

    public final void setTvPlay(TextView textView) {
        i_2.o("<set-?>", textView);
        this.tvPlay = textView;
    }

    public final void setTvTitle(TextView textView) {
        i_2.o("<set-?>", textView);
        this.tvTitle = textView;
    }
}
