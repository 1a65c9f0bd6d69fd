package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

/**
 * Routes by action. Action 0 casts to MainActivity and DownloadWebViewClient for the recursive
 * handler; anything else casts to URLActivity and UrlWebViewClient. A mismatched pair throws
 * ClassCastException.
 */
public final class BaseActivityResultCallback implements ValueCallback<String> {
   public final int action;
   public final BaseActivity activity;
   public final WebViewClient client;
   public final String url;
   
   public BaseActivityResultCallback(BaseActivity activity, WebViewClient client, String url, int action) {
      this.action = action;
      this.activity = activity;
      this.client = client;
      this.url = url;
   }
   
   @Override
   public final void onReceiveValue(String value) {
      switch(action) {
      case 0:
         
         DownloadWebViewClient.handleRecursiveResult((MainActivity)activity, (DownloadWebViewClient)client, url, value);
         break;
      default:
         
         UrlWebViewClient.onRecursiveResult((URLActivity)activity, (UrlWebViewClient)client, url, value);
         break;
      }
   }
}
