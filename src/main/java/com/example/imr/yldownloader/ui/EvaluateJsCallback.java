/*
 * Receives the string result of evaluateJavascript and passes it on by kind, along with the
 * activity and the WebView. Kind 0 goes to MainActivity's extract handler and kind 1 to its Vimeo
 * handler, and any other kind goes to WebViewDownloaderActivity. Each branch casts the activity,
 * so a mismatched activity type throws ClassCastException.
 */
package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class EvaluateJsCallback implements ValueCallback<String> {
   public final int kind;
   public final BaseActivity activity;
   public final WebView webView;

   public EvaluateJsCallback(BaseActivity activity, WebView webView, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.webView = webView;
   }

   @Override
   public final void onReceiveValue(String value) {
      switch (kind) {
      case 0:
         MainActivity.onExtractScriptResult((MainActivity) activity, webView, value);
         break;
      case 1:
         MainActivity.onVimeoScriptResult((MainActivity) activity, webView, value);
         break;
      default:
         WebViewDownloaderActivity.onScriptResult((WebViewDownloaderActivity) activity, webView, value);
      }

   }
}
