package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * Toolbar click handler for the downloader screen. 0 reloads x.com and injects the buttons, 1
 * injects the buttons. Any other value, including unknown ones, is handled as back.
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
        switch (action) {
            case 0:
                activity.getWebView().loadUrl("https://x.com/");
                activity.evaluate();
                return;
            case 1:
                activity.evaluate();
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
