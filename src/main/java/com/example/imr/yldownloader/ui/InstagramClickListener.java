package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * Click handler for the Instagram screen. Action 0 (ivBack) and every other value (ivRefresh)
 * go back, as the screen's own listeners do.
 */
public final class InstagramClickListener implements View.OnClickListener {
    public final int action;
    public final InstagramWebActivity activity;

    public InstagramClickListener(InstagramWebActivity instagramWebActivity, int action) {
        this.action = action;
        this.activity = instagramWebActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
