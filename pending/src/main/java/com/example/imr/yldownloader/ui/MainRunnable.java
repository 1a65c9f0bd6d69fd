package com.example.imr.yldownloader.ui;

/**
 * Mode 0 runs lambda10 and mode 1 runs lambda8. Any other mode runs a handler in
 * MainActivityActions.
 */
public final class MainRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        MainActivity mainActivity = this.activity;
        switch (currentMode) {
            case 0:
                MainActivity.setupProgressGuard$lambda10(mainActivity);
                return;
            case 1:
                MainActivity.setupProgressGuard$lambda8(mainActivity);
                return;
            default:
                MainActivityActions.setupProgressGuard$lambda8$lambda6(mainActivity);
                return;
        }
    }
}
