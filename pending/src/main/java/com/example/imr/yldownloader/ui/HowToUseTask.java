package com.example.imr.yldownloader.ui;

/**
 * Kind 0 runs the scheduled action, and any other kind finishes and navigates.
 */
public final class HowToUseTask implements Runnable {
   public final int kind;
   public final HowToUseActivity activity;

   public HowToUseTask(HowToUseActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      HowToUseActivity activity = this.activity;
      switch (kind) {
      case 0:
         HowToUseActivity.runScheduledAction(activity);
         break;
      default:
         HowToUseActivity.finishAndGo$lambda$8(activity);
      }

   }
}
