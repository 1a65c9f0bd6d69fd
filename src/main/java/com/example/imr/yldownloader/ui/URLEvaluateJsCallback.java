/*
 * Receives the string result of an evaluateJavascript call on the URL screen. It hands the result,
 * with the activity, the client and the WebView, to a static UrlWebViewClient handler chosen by
 * kind.
 */
package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Kind 0 routes the script result to onVimeoLinksResult, and any other kind to
 * onLinkGroupResult.
 */
public final class URLEvaluateJsCallback implements ValueCallback<String> {
   public final int kind;
   public final URLActivity activity;
   /**
    * Held only to pass through to the static handler, and nothing here calls it.
    */
   public final UrlWebViewClient client;
   public final WebView webView;

   public URLEvaluateJsCallback(URLActivity activity, UrlWebViewClient client, WebView webView, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.client = client;
      this.webView = webView;
   }

   @Override
   public final void onReceiveValue(String value) {
      switch (kind) {
      case 0:
         UrlWebViewClient.onVimeoLinksResult(activity, client, webView, value);
         break;
      default:
         UrlWebViewClient.onLinkGroupResult(activity, client, webView, value);
      }

   }
}
