package com.example.imr.yldownloader.ui;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class StatusShareClickListener implements View.OnClickListener {
    public final int mode;
    public final StatusShareActivity activity;
    /**
     * The two constructors differ only in argument order. That order alone picks the mode.
     * (activity, item, flag) gives 0, and (flag, activity, item) gives 1.
     */
    public final Ref.ObjectRef<String> item;
    /**
     * position is a boolean passed unchanged to both handlers.
     */
    public final boolean position;

    public StatusShareClickListener(StatusShareActivity statusShareActivity, Ref.ObjectRef<String> item, boolean position) {
        this.mode = 0;
        this.activity = statusShareActivity;
        this.item = item;
        this.position = position;
    }

    public StatusShareClickListener(boolean position, StatusShareActivity statusShareActivity, Ref.ObjectRef<String> item) {
        this.mode = 1;
        this.position = position;
        this.activity = statusShareActivity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 shares, and every other value plays.
        switch (this.mode) {
            case 0:
                StatusShareActivity.onShareClick(this.activity, this.item, this.position, view);
                return;
            default:
                StatusShareActivity.onPlayClick(this.activity, this.item, this.position, view);
                return;
        }
    }
}
