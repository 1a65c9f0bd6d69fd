package com.example.imr.yldownloader.ui;

/**
 * Mode 0 runs mRunnable and mode 1 posts mode 2 to the UI thread. Any other mode hides the
 * progress view through MainProgressHider.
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
        switch (mode) {
            case 0:
                activity.getMRunnable().run();
                return;
            case 1:
                activity.runOnUiThread(new MainRunnable(activity, 2));
                return;
            default:
                new MainProgressHider(activity).run();
                return;
        }
    }
}
