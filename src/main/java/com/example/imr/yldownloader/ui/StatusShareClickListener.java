package com.example.imr.yldownloader.ui;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class StatusShareClickListener implements View.OnClickListener {
    public final int mode;
    public final StatusShareActivity activity;
    /**
     * The two constructors differ only in argument order. That order alone picks the mode.
     * (activity, path, isVideo) gives 0, and (isVideo, activity, path) gives 1.
     */
    public final Ref.ObjectRef<String> path;
    /**
     * Whether the file is a video; passed unchanged to both handlers.
     */
    public final boolean isVideo;

    public StatusShareClickListener(StatusShareActivity statusShareActivity, Ref.ObjectRef<String> path, boolean isVideo) {
        this.mode = 0;
        this.activity = statusShareActivity;
        this.path = path;
        this.isVideo = isVideo;
    }

    public StatusShareClickListener(boolean isVideo, StatusShareActivity statusShareActivity, Ref.ObjectRef<String> path) {
        this.mode = 1;
        this.isVideo = isVideo;
        this.activity = statusShareActivity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 shares, and every other value plays.
        switch (this.mode) {
            case 0:
                StatusShareActivity.onShareClick(this.activity, this.path, this.isVideo, view);
                return;
            default:
                StatusShareActivity.onPlayClick(this.activity, this.path, this.isVideo, view);
                return;
        }
    }
}
