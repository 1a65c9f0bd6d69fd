package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * mode 0 is the delayed step that hops to the UI thread, and any other value hides the progress
 * overlay there. Both run on the same MenuActivity.
 */
public final class MenuRunnable implements Runnable {
    public final int mode;
    public final MenuActivity activity;

    public MenuRunnable(MenuActivity menuActivity, int mode) {
        this.mode = mode;
        this.activity = menuActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.runOnUiThread(new MenuRunnable(activity, 1));
                return;
            default:
                activity.llProgress.setVisibility(View.GONE);
                return;
        }
    }
}
