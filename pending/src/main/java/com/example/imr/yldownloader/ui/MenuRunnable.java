package com.example.imr.yldownloader.ui;

/**
 * mode 0 runs lambda0, and any other value runs lambda3$lambda2. Both run on the same
 * MenuActivity.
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
        int currentMode = this.mode;
        MenuActivity menuActivity = this.activity;
        switch (currentMode) {
            case 0:
                MenuActivity.setupProgressGuard$lambda0(menuActivity);
                return;
            default:
                MenuActivity.setupProgressGuard$lambda3$lambda2(menuActivity);
                return;
        }
    }
}
