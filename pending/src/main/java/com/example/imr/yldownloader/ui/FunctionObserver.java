package com.example.imr.yldownloader.ui;

import androidx.lifecycle.Observer;

/**
 * Equality and hash depend only on the wrapped function. Two wrappers of the same function
 * therefore match when an observer is removed.
 */
public final class FunctionObserver implements Observer {
   private final ed.l_2 function;

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Anything other than a FunctionObserver is never equal, even if it wraps the same function.
      if (other instanceof Observer && other instanceof FunctionObserver) {
         uc.a_2 delegate = this.getFunctionDelegate();
         result = oa.i_2.d(delegate, ((FunctionObserver) other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   public final uc.a_2 getFunctionDelegate() {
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

   public FunctionObserver(ed.l_2 function) {
      oa.i_2.o("function", function);
      this.function = function;
   }
}
