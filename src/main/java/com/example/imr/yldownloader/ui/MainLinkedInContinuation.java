/*
 * Continuation object for the suspend method MainActivity.getLinkFromLinkedIn. On resume it stores
 * the result, sets the sign bit of label to mark the call as a resume, and calls the method again
 * with itself. The method then keeps its saved state instead of starting over.
 */
package com.example.imr.yldownloader.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainLinkedInContinuation extends ContinuationImpl {
   final MainActivity activity;
   Object result;
   int label;
   Object savedState;

   public MainLinkedInContinuation(MainActivity activity, Continuation completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.activity.getLinkFromLinkedIn(null, this);
   }
}
