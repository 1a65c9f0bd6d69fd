package com.example.imr.yldownloader.ui;

import android.view.View;

import fd.n_2;

public final class StatusShareClickListener implements View.OnClickListener {
    public final int mode;
    public final StatusShareActivity activity;
    /**
     * The two constructors differ only in argument order. That order alone picks the mode.
     * (activity, item, flag) gives 0, and (flag, activity, item) gives 1.
     */
    public final n_2 item;
    /**
     * position is a boolean passed unchanged to both handlers.
     */
    public final boolean position;

    public StatusShareClickListener(StatusShareActivity statusShareActivity, n_2 item, boolean position) {
        this.mode = 0;
        this.activity = statusShareActivity;
        this.item = item;
        this.position = position;
    }

    public StatusShareClickListener(boolean position, StatusShareActivity statusShareActivity, n_2 item) {
        this.mode = 1;
        this.position = position;
        this.activity = statusShareActivity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 runs lambda0, and every other value runs lambda1.
        switch (this.mode) {
            case 0:
                StatusShareActivity.setOnClickListeners$lambda0(this.activity, this.item, this.position, view);
                return;
            default:
                StatusShareActivity.setOnClickListeners$lambda1(this.activity, this.item, this.position, view);
                return;
        }
    }
}
