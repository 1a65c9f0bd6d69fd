package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * mode 0 runs lambda4, and any other value runs lambda5, both with the same MenuActivity.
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
                MenuActivity.setupButtonListeners$lambda4(menuActivity, view);
                return;
            default:
                MenuActivity.setupButtonListeners$lambda5(menuActivity, view);
                return;
        }
    }
}
