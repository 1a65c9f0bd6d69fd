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
        int currentMode = this.mode;
        MenuActivity menuActivity = this.activity;
        switch (currentMode) {
            case 0:
                menuActivity.onDownloadClick(view);
                return;
            default:
                menuActivity.onSettingClick(view);
                return;
        }
    }
}
