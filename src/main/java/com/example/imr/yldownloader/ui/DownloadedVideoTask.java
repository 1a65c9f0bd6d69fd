package com.example.imr.yldownloader.ui;

/**
 * Kind 0 loads the collapsible banner, and any other kind has no effect here.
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
      switch (kind) {
      case 0:
         activity.loadCollapsibleBanner();
         break;
      default:
         break;
      }

   }
}
