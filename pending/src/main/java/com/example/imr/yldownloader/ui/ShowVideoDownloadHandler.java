package com.example.imr.yldownloader.ui;

import com.example.imr.yldownloader.ads.FirebaseEventLogger;

public final class ShowVideoDownloadHandler extends fd.h_2 implements ed.l_2 {
   final ShowVideoActivity activity;

   /**
    * Unboxes a Number position, so a non-Number argument throws ClassCastException.
    */
   @Override
   public Object invoke(Object position) {
      this.invoke(((Number) position).intValue());
      return uc.h_2.a;
   }

   /**
    * Logs the event and stores the position before checkPermission, so the permission step sees
    * the chosen position.
    */
   public final void invoke(int position) {
      FirebaseEventLogger firebaseEvents = this.activity.firebaseEvents;
      if (firebaseEvents != null) {
         firebaseEvents.saveEventsAnalytics("ShowVideoActivity", "ShowVideoActivity_Click_To_Download");
         this.activity.setPosition(position);
         this.activity.checkPermission();
         s1.g0_2 player = (s1.g0_2) this.activity.getExoPlayer();
         player.U();
      } else {
         oa.i_2.U("firebaseEvents");
         throw null;
      }
   }

   public ShowVideoDownloadHandler(ShowVideoActivity activity) {
      super(1);
      this.activity = activity;
   }
}
