package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Kind 0 routes the script result to onFirstScriptResult, and any other kind to
 * onSecondScriptResult. The value is cast to String.
 */
public final class URLEvaluateJsCallback implements ValueCallback {
   public final int kind;
   public final URLActivity activity;
   public final LinkWebViewClient client;
   public final WebView webView;

   public URLEvaluateJsCallback(URLActivity activity, LinkWebViewClient client, WebView webView, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.client = client;
      this.webView = webView;
   }

   @Override
   public final void onReceiveValue(Object value) {
      int kind = this.kind;
      LinkWebViewClient client = this.client;
      URLActivity activity = this.activity;
      WebView webView = this.webView;
      switch (kind) {
      case 0:
         LinkWebViewClient.onFirstScriptResult(activity, client, webView, (String) value);
         break;
      default:
         LinkWebViewClient.onSecondScriptResult(activity, client, webView, (String) value);
      }

   }
}
