/*
 * Caches the views of one downloaded-file row and fills them from the DownloadedVideoAdapter's
 * list by position. The constructor resolves every view by id once. bind then reads the entry's
 * video flag, file path and size text to set the action label, icon, title, size and thumbnail.
 * The getters expose the row's views to callers, and the setters let those references be replaced,
 * which changes where every later bind draws.
 */
package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;

import app.res.DrawableRes;
import app.res.IdRes;
import kotlin.jvm.internal.Intrinsics;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter whose list bind reads; it stays fixed for the life of the holder.
     */
    final DownloadedVideoAdapter adapter;
    /**
     * check is not looked up in the constructor, so it stays null until setCheck is called, and
     * setCheck, unlike the other setters, accepts null.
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
     * itemView must be an inflated row that contains every id looked up below.
     */
    public VideoViewHolder(DownloadedVideoAdapter adapter, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.adapter = adapter;
        // Each lookup is followed by a not-null check, so a layout missing any of these ids throws
        // when the holder is created rather than during a later bind.
        View titleView = view.findViewById(IdRes.tvTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById<TextView>(R.id.tvTitle)");
        this.tvTitle = (TextView) titleView;
        View playTextView = view.findViewById(IdRes.tvPlay);
        Intrinsics.checkNotNullExpressionValue(playTextView, "itemView.findViewById<TextView>(R.id.tvPlay)");
        this.tvPlay = (TextView) playTextView;
        View shareView = view.findViewById(IdRes.llShareVideo);
        Intrinsics.checkNotNullExpressionValue(shareView, "itemView.findViewById<Li\u2026ayout>(R.id.llShareVideo)");
        this.llShareVideo = (LinearLayout) shareView;
        View deleteView = view.findViewById(IdRes.llDeleteVideo);
        Intrinsics.checkNotNullExpressionValue(deleteView, "itemView.findViewById<Li\u2026yout>(R.id.llDeleteVideo)");
        this.llDeleteVideo = (LinearLayout) deleteView;
        View fileSizeView = view.findViewById(IdRes.tvFileSize);
        Intrinsics.checkNotNullExpressionValue(fileSizeView, "itemView.findViewById<TextView>(R.id.tvFileSize)");
        this.tvFileSize = (TextView) fileSizeView;
        View thumbnailView = view.findViewById(IdRes.ivThumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "itemView.findViewById<ImageView>(R.id.ivThumbnail)");
        this.ivThumbnail = (ImageView) thumbnailView;
        View playIconView = view.findViewById(IdRes.ivPlay);
        Intrinsics.checkNotNullExpressionValue(playIconView, "itemView.findViewById<ImageView>(R.id.ivPlay)");
        this.ivPlay = (ImageView) playIconView;
        View playVideoLayout = view.findViewById(IdRes.rlPlayVideo);
        Intrinsics.checkNotNullExpressionValue(playVideoLayout, "itemView.findViewById<Re\u2026Layout>(R.id.rlPlayVideo)");
        this.rlPlayVideo = (RelativeLayout) playVideoLayout;
        View playVideoRow = view.findViewById(IdRes.llPlayVideo);
        Intrinsics.checkNotNullExpressionValue(playVideoRow, "itemView.findViewById<Li\u2026Layout>(R.id.llPlayVideo)");
        this.llPlayVideo = (LinearLayout) playVideoRow;
        View mainView = view.findViewById(IdRes.llMainDownloaded);
        Intrinsics.checkNotNullExpressionValue(mainView, "itemView.findViewById<Li\u2026t>(R.id.llMainDownloaded)");
        this.llMainDownloaded = (LinearLayout) mainView;
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void bind(int position) {
        ImageView imageView;
        int iconRes;
        // Both branches set the label and the icon because a recycled holder would otherwise keep
        // the last row's values: a video entry gets "Play" with ic_play_video, and any other entry
        // gets "View" with ic_image.
        if (this.adapter.getArrayList().get(position).isVideo()) {
            this.tvPlay.setText("Play");
            imageView = this.ivPlay;
            iconRes = DrawableRes.ic_play_video;
        } else {
            this.tvPlay.setText("View");
            imageView = this.ivPlay;
            iconRes = DrawableRes.ic_image;
        }
        // The icon is applied as the view's background, not as its image source.
        imageView.setBackgroundResource(iconRes);
        // Only the last path segment is shown; for example, a file path of /a/b/clip.mp4 becomes
        // "clip.mp4".
        this.tvTitle.setText(new File(this.adapter.getArrayList().get(position).getFilePath()).getName());
        // The size text is shown exactly as the entry stores it, with no formatting here.
        this.tvFileSize.setText(this.adapter.getArrayList().get(position).getFileSize());
        // Glide takes the same path string and loads a preview into the thumbnail, tied to the
        // row's context.
        Glide.with(this.itemView.getContext()).load(this.adapter.getArrayList().get(position).getFilePath()).into(this.ivThumbnail);
    }

    /**
     * May return null; see the note on the check field.
     */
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

    /**
     * The play area is held both as a RelativeLayout (rlPlayVideo) and as a LinearLayout
     * (llPlayVideo), each with its own getter.
     */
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

    /**
     * Replacing ivPlay, tvPlay, tvTitle, tvFileSize or ivThumbnail changes where later calls to
     * bind draw; every setter except setCheck rejects null.
     */
    public final void setIvPlay(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivPlay = imageView;
    }

    public final void setIvThumbnail(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivThumbnail = imageView;
    }

    public final void setLlDeleteVideo(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.llDeleteVideo = linearLayout;
    }

    public final void setLlMainDownloaded(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.llMainDownloaded = linearLayout;
    }

    public final void setLlPlayVideo(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.llPlayVideo = linearLayout;
    }

    public final void setLlShareVideo(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.llShareVideo = linearLayout;
    }

    public final void setRlPlayVideo(RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(relativeLayout, "<set-?>");
        this.rlPlayVideo = relativeLayout;
    }

    public final void setTvFileSize(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvFileSize = textView;
    }

    public final void setTvPlay(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvPlay = textView;
    }

    public final void setTvTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvTitle = textView;
    }
}
