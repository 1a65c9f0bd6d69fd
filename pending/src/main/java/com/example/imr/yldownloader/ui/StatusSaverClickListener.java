package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * The mode numbers are reversed relative to the handler names. 0 runs lambda1, and any other value
 * runs lambda0.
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
        int currentMode = this.mode;
        StatusSaverActivity statusSaverActivity = this.activity;
        // Values other than 0, including negatives, all go to lambda0.
        switch (currentMode) {
            case 0:
                StatusSaverActivity.setOnTapListeners$lambda1(statusSaverActivity, view);
                return;
            default:
                StatusSaverActivity.setOnTapListeners$lambda0(statusSaverActivity, view);
                return;
        }
    }
}
