/*
 * Adapts a JavaScript evaluation result to one of three static handlers on DownloadWebViewClient.
 * The handler is chosen by the action fixed at construction, and the call passes along the stored
 * activity, client and web view.
 */
package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class MainActivityResultCallback implements ValueCallback<String> {
   public final int action;
   public final MainActivity activity;
   public final DownloadWebViewClient client;
   public final WebView webView;
   
   public MainActivityResultCallback(MainActivity activity, DownloadWebViewClient client, WebView webView, int action) {
      this.action = action;
      this.activity = activity;
      this.client = client;
      this.webView = webView;
   }
   
   @Override
   public final void onReceiveValue(String value) {
      // Action 0 goes to handleVimeoResult and 1 to handleJavaScriptCodeResult. Every other value,
      // negatives included, goes to handleInstagramResult.
      switch(action) {
      case 0:
         
         DownloadWebViewClient.handleVimeoResult(activity, client, webView, value);
         break;
      case 1:
         
         DownloadWebViewClient.handleJavaScriptCodeResult(activity, client, webView, value);
         break;
      default:
         
         DownloadWebViewClient.handleInstagramResult(activity, client, webView, value);
         break;
      }
   }
}
