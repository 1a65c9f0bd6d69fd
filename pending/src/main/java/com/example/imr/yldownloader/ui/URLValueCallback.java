package com.example.imr.yldownloader.ui;

import android.webkit.ValueCallback;

/**
 * Kind 0 checks the script result for missing download links, and any other kind handles the
 * returned links.
 */
public final class URLValueCallback implements ValueCallback {
   public final int kind;
   public final URLActivity activity;

   public URLValueCallback(URLActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onReceiveValue(Object value) {
      switch (this.kind) {
      case 0:
         LinkWebViewClient.checkNoDownloadLinks(this.activity, (String) value);
         break;
      default:
         LinkWebViewClient.handleLinksResult(this.activity, (String) value);
      }

   }
}
