package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * Toolbar click handler for the downloader screen. 0 refreshes and 1 goes home. Any other value,
 * including unknown ones, is handled as back.
 */
public final class WebViewDownloaderClickListener implements View.OnClickListener {
    public final int action;
    public final WebViewDownloaderActivity activity;

    public WebViewDownloaderClickListener(WebViewDownloaderActivity webViewDownloaderActivity, int action) {
        this.action = action;
        this.activity = webViewDownloaderActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WebViewDownloaderActivity webViewDownloaderActivity = this.activity;
        switch (action) {
            case 0:
                WebViewDownloaderActivity.onRefreshClick(webViewDownloaderActivity, view);
                return;
            case 1:
                WebViewDownloaderActivity.onHomeClick(webViewDownloaderActivity, view);
                return;
            default:
                WebViewDownloaderActivity.onBackClick(webViewDownloaderActivity, view);
                return;
        }
    }
}
