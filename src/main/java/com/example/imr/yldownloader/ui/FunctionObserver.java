/*
 * Adapter that lets a Kotlin Function1 serve as a LiveData Observer by forwarding each onChanged
 * value to it. equals and hashCode come from the wrapped function. Two wrappers around the same
 * function therefore compare equal, and a second wrapper can stand for the first wherever
 * observers are matched by equality.
 */
package com.example.imr.yldownloader.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer<Object> {
   private final Function1 function;

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // FunctionObserver already implies Observer, and null fails both tests, so null gives false.
      if (other instanceof Observer && other instanceof FunctionObserver) {
         Function delegate = this.getFunctionDelegate();
         result = Intrinsics.areEqual(delegate, ((FunctionObserver) other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   public FunctionObserver(Function1 function) {
      // A null function is rejected here, so hashCode never dereferences null.
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }
}
