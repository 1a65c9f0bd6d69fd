/*
 * Object that the page scripts call through AndroidInterface. showToast receives a JSON array of
 * links as a string. It stores the links on the activity and opens the preview, or it runs a
 * fallback script that reports back through showToast again. Interface methods run on a WebView
 * background thread, so each evaluateJavascript call is posted with runOnUiThread.
 */
package com.example.imr.yldownloader.ui;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainJsInterface {
   final MainActivity activity;

   public MainJsInterface(MainActivity activity) {
      this.activity = activity;
   }

   @JavascriptInterface
   public final void showToast(String result) {
      // "[]" means the script found no links, and the call is ignored. A null or empty result
      // instead reaches the Vimeo branch below.
      if (!Intrinsics.areEqual(result, "[]")) {
         boolean isEmpty;
         if (result != null && result.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (!isEmpty) {
            // The fallback script looks for the no-watermark download anchor and sends its href
            // back through showToast.
            if (StringsKt.contains(result, "not found", false)) {
               this.activity.runOnUiThread(() -> this.activity.getWebView().evaluateJavascript("var links = [];var downloadLink = document.querySelector('.download_link.without_watermark');if (downloadLink) {   links.push(downloadLink.getAttribute('href'));}AndroidInterface.showToast(JSON.stringify(links));", null));
            } else {
               try {
                  // Cleared before parsing so that links from an earlier call do not pile up.
                  this.activity.getArrayListDownloadLinks().clear();
                  JSONArray links = new JSONArray(result);
                  int count = links.length();

                  for (int i = 0; i < count; ++i) {
                     String link = links.getString(i);
                     this.activity.getArrayListDownloadLinks().add(link);
                     Intrinsics.checkNotNullExpressionValue(link, "link");
                     // Non-tiktok links open the preview only when the last index is reached. A
                     // tiktok link opens it only at index 1, and the loop then stops. For example,
                     // with [tiktok, tiktok, other], indexes 0 and 1 are added, the preview opens,
                     // and "other" is never added.
                     if (!StringsKt.contains(link, "tiktok", false)) {
                        if (i == links.length() - 1) {
                           this.activity.sendToVideoPreView();
                        }
                     } else if (i == 1) {
                        this.activity.sendToVideoPreView();
                        return;
                     }
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
         } else if (StringsKt.contains(this.activity.getSearchingURL(), "vimeo", false)) {
            this.activity.runOnUiThread(() -> this.activity.getWebView().evaluateJavascript("var links = [];var linkGroup = document.getElementsByClassName('link-group')[0];if (linkGroup) {    var videoLinks = linkGroup.getElementsByTagName('a');    for (var i = 0; i < videoLinks.length; i++) {        links.push(videoLinks[i].href);    }} AndroidInterface.showToast(JSON.stringify(links));", null));
         }

      }
   }

   /**
    * Called by the link scripts while the page has no links yet. The script's evaluateJavascript
    * callback then runs it again as long as activity.isRetry holds.
    */
   @JavascriptInterface
   public final String retry() {
      return "retry";
   }
}
