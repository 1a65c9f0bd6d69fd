package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;

/**
 * Receives evaluateJavascript results and logs them through the screen chosen by callbackType.
 * Values above 3 all go to the page-finished logger. Each result is cast to String.
 */
public final class ScriptResultCallback implements ValueCallback {
    public final int callbackType;

    public ScriptResultCallback(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public final void onReceiveValue(Object s) {
        // callbackType selects which screen handles the script result
        switch (this.callbackType) {
            case 0:
                InstagramWebActivity.logScriptResult((String) s);
                return;
            case 1:
                InstagramWebViewClient.logResourceUrl((String) s);
                return;
            case 2:
                WebViewDownloaderActivity.logEvaluationResult((String) s);
                return;
            case 3:
                WebViewJsBridge.logHtml((String) s);
                return;
            default:
                WebViewDownloaderClient.logPageFinished((String) s);
                return;
        }
    }
}
