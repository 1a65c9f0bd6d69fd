package com.example.imr.yldownloader.ui;

public final class URLHideProgressBarTask implements Runnable {
   final URLActivity activity;

   /**
    * Posted as a Runnable that hides the progress bar with 8 (GONE).
    */
   public URLHideProgressBarTask(URLActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.getProgressBar().setVisibility(8);
   }
}
