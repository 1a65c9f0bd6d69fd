/*
 * Receives evaluateJavascript results for the URL screen and passes them, with the activity, to
 * UrlWebViewClient. Kind 0 goes to onErrorDivResult, and every other kind goes to
 * onPageTextResult.
 */
package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;

public final class URLValueCallback implements ValueCallback<String> {
   public final int kind;
   public final URLActivity activity;

   public URLValueCallback(URLActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onReceiveValue(String value) {
      switch (this.kind) {
      case 0:
         UrlWebViewClient.onErrorDivResult(this.activity, value);
         break;
      default:
         UrlWebViewClient.onPageTextResult(this.activity, value);
      }

   }
}
