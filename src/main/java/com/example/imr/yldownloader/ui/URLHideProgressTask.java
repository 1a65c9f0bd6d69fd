package com.example.imr.yldownloader.ui;

import android.view.View;

public final class URLHideProgressTask implements Runnable {
   final URLActivity activity;

   /**
    * Posted as a Runnable that hides the progress row.
    */
   public URLHideProgressTask(URLActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.getLlProgress().setVisibility(View.GONE);
   }
}
