/*
 * Mirrors page-load progress into the activity's progress bar and, once a load reaches 100,
 * schedules the activity's mRunnable on its handler. Pages whose URL contains "reels" wait 1
 * second before the run, other pages wait 4 seconds.
 */
package com.example.imr.yldownloader.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class DownloaderChromeClient extends WebChromeClient {
    final WebViewDownloaderActivity activity;

    public DownloaderChromeClient(WebViewDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.getProgressBar().setProgress(newProgress);
        // String.valueOf turns a null view or null URL into "null", so contains never sees null;
        // the flag is refreshed on every progress tick.
        activity.setReels(String.valueOf(view != null ? view.getUrl() : null).contains("reels"));
        if (newProgress == 100 && !activity.isReels()) {
            // Removing any pending run first means repeated ticks at 100 restart the timer instead
            // of queueing several runs.
            activity.handler.removeCallbacks(activity.mRunnable);
            activity.handler.postDelayed(
                activity.mRunnable,
                4000L
            );
        } else if (newProgress == 100 && activity.isReels()) {
            activity.handler.removeCallbacks(activity.mRunnable);
            activity.handler.postDelayed(
                activity.mRunnable,
                1000L
            );
        }
    }
}
