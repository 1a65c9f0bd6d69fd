package com.example.imr.yldownloader.ui;

public final class URLHideProgressTask implements Runnable {
   final URLActivity activity;

   /**
    * Posted as a Runnable that hides the progress row with 8 (GONE).
    */
   public URLHideProgressTask(URLActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.getLlProgress().setVisibility(8);
   }
}
