/*
 * A stateless Kotlin function object, shared through INSTANCE, that writes each string of a list
 * to the debug log under "Video Version", one entry per element in iteration order.
 */
package com.example.imr.yldownloader.ui;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoVersionLogger extends Lambda implements Function1 {
   public static final VideoVersionLogger INSTANCE;
   
   @Override
   public Object invoke(Object videoVersions) {
      // The unchecked cast makes a non-List argument throw ClassCastException; an empty list logs
      // nothing and still returns Unit.
      invoke((List<String>) videoVersions);
      return Unit.INSTANCE;
   }
   
   public final void invoke(List<String> videoVersions) {
      Iterator<String> iterator = videoVersions.iterator();
      
      while(iterator.hasNext()) {
         String version = iterator.next();
         Log.d("Video Version", version);
      }
   }
   static {
      INSTANCE = new VideoVersionLogger();
   }
   public VideoVersionLogger() {
      // Arity 1 matches the single argument of Function1.
      super(1);
   }
}
