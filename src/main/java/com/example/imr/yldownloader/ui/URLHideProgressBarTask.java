package com.example.imr.yldownloader.ui;

import android.view.View;

public final class URLHideProgressBarTask implements Runnable {
   final URLActivity activity;

   /**
    * Posted as a Runnable that hides the progress bar.
    */
   public URLHideProgressBarTask(URLActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.getProgressBar().setVisibility(View.GONE);
   }
}
