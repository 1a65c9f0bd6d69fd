package com.example.imr.yldownloader.ui;

/**
 * Kind 0 loads the collapsible banner, and any other kind shows the native ad.
 */
public final class DownloadedVideoTask implements Runnable {
   public final int kind;
   public final DownloadedVideoActivity activity;

   public DownloadedVideoTask(DownloadedVideoActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      DownloadedVideoActivity activity = this.activity;
      switch (kind) {
      case 0:
         DownloadedVideoActivity.loadCollapsibleBanner$lambda$3(activity);
         break;
      default:
         DownloadedVideoActivity.showNativeAd$lambda$6(activity);
      }

   }
}
