package com.example.imr.yldownloader.ui;

/**
 * Modes 0 to 3 run URLActivity progress-guard handlers. Any other mode runs a LinkWebViewClient
 * handler with this activity.
 */
public final class URLRunnable implements Runnable {
    public final int mode;
    public final URLActivity activity;

    public URLRunnable(URLActivity urlActivity, int mode) {
        this.mode = mode;
        this.activity = urlActivity;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        URLActivity urlActivity = this.activity;
        switch (currentMode) {
            case 0:
                URLActivity.setupProgressGuard$lambda5(urlActivity);
                return;
            case 1:
                URLActivity.setupProgressGuard$lambda5$lambda3(urlActivity);
                return;
            case 2:
                URLActivity.setupProgressGuard$lambda5$lambda4(urlActivity);
                return;
            case 3:
                URLActivity.setupProgressGuard$lambda6(urlActivity);
                return;
            // Every value above 3, including negatives, reaches this branch.
            default:
                LinkWebViewClient.createTwitterWebViewClient$lambda6$lambda3(urlActivity);
                return;
        }
    }
}
