/*
 * Runs an AdsInitializer's initialize with a saved Context on whichever thread executes it. The
 * initializer's lock is held for the whole call, so runs do not overlap with each other or with
 * other code locking it.
 */
package ads.client;

import android.content.Context;

public final class ContextRunnable implements Runnable {

   public final int mode;
   public final AdsInitializer owner;
   public final Context context;

   public ContextRunnable(AdsInitializer owner, Context context, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.context = context;
      }

   @Override
   public final void run() {
      int flag = mode;
      // Every mode value, 0 or any other, takes the same locked initialize call.
      switch (flag) {
         case 0: {
            AdsInitializer initializer = owner;
            Context appContext = context;
            synchronized (initializer.lock) {
               initializer.initialize(appContext);
            }
            break;
         }

         default: {
            AdsInitializer initializer = owner;
            Context appContext = context;
            synchronized (initializer.lock) {
               initializer.initialize(appContext);
            }
            break;
         }
      }
   }

}
