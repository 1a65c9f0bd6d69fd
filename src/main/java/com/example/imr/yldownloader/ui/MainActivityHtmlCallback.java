package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;

/**
 * Routes a JavaScript result by action: 0 goes to the error-message handler, any other value to
 * the private-video handler.
 */
public final class MainActivityHtmlCallback implements ValueCallback<String> {
   public final int action;
   public final MainActivity activity;
   
   public MainActivityHtmlCallback(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
   
   @Override
   public final void onReceiveValue(String value) {
      switch(action) {
      case 0:
         
         DownloadWebViewClient.handleErrorMessage(activity, value);
         break;
      default:
         
         DownloadWebViewClient.handlePrivateVideoMessage(activity, value);
         break;
      }
   }
}
