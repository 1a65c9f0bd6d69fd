/*
 * Function called with an item position. It logs a download click, stores the position, runs the
 * activity's permission check and pauses the player. The generic invoke unboxes a Number to int.
 */
package com.example.imr.yldownloader.ui;

import com.example.imr.yldownloader.ads.FirebaseEventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowVideoDownloadHandler extends Lambda implements Function1 {
   final ShowVideoActivity activity;

   @Override
   public Object invoke(Object position) {
      this.invoke(((Number) position).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int position) {
      FirebaseEventLogger firebaseEvents = this.activity.firebaseEvents;
      // firebaseEvents is a late-initialized property, and if it is unset this throws before the
      // position is stored or the player is paused.
      if (firebaseEvents != null) {
         firebaseEvents.saveEventsAnalytics("ShowVideoActivity", "ShowVideoActivity_Click_To_Download");
         // Stored before checkPermission runs, so whatever runs from that check sees the new
         // position.
         this.activity.setPosition(position);
         this.activity.checkPermission();
         this.activity.getExoPlayer().pause();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
         throw null;
      }
   }

   public ShowVideoDownloadHandler(ShowVideoActivity activity) {
      super(1);
      this.activity = activity;
   }
}
