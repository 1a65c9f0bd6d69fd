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
      int currentAction = action;
      String currentUrl = url;
      WebViewClient webViewClient = client;
      BaseActivity baseActivity = activity;
      
      switch(currentAction) {
      case 0:
         
         DownloadWebViewClient.handleRecursiveResult((MainActivity)baseActivity, (DownloadWebViewClient)webViewClient, currentUrl, (String)value);
         break;
      default:
         
         UrlWebViewClient.onRecursiveResult((URLActivity)baseActivity, (UrlWebViewClient)webViewClient, currentUrl, (String)value);
         break;
      }
   }
}
