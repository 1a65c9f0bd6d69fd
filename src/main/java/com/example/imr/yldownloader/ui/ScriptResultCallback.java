package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;

/**
 * Receives evaluateJavascript results and logs them through the screen chosen by callbackType.
 * Values above 3 all go to the page-finished logger.
 */
public final class ScriptResultCallback implements ValueCallback<String> {
    public final int callbackType;

    public ScriptResultCallback(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public final void onReceiveValue(String result) {
        // callbackType selects which screen handles the script result
        switch (this.callbackType) {
            case 0:
                InstagramWebActivity.logEvaluationResult(result);
                return;
            case 1:
                InstagramWebViewClient.logResourceUrl(result);
                return;
            case 2:
                WebViewDownloaderActivity.logEvaluationResult(result);
                return;
            case 3:
                WebViewJsBridge.logHtml(result);
                return;
            default:
                WebViewDownloaderClient.logPageFinished(result);
                return;
        }
    }
}
