package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * mode 0 is the Download button, and any other value the Settings button, both on the same
 * MenuActivity.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MenuActivity activity;

    public MenuClickListener(MenuActivity menuActivity, int mode) {
        this.mode = mode;
        this.activity = menuActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onDownloadClick(view);
                return;
            default:
                activity.onSettingClick(view);
                return;
        }
    }
}
