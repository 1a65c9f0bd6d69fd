package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * Mode 0 opens the saved statuses (DownloadedStatusActivity), and any other value goes back.
 */
public final class StatusSaverClickListener implements View.OnClickListener {
    public final int mode;
    public final StatusSaverActivity activity;

    public StatusSaverClickListener(StatusSaverActivity statusSaverActivity, int mode) {
        this.mode = mode;
        this.activity = statusSaverActivity;
    }

    @Override
    public final void onClick(View view) {
        // Values other than 0, including negatives, all go back.
        switch (mode) {
            case 0:
                activity.openDownloadedStatus(view);
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
