package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * Shared click listener. Kind 0 routes to onPrimaryClick, and any other kind routes to
 * onSecondaryClick.
 */
public final class MainClickListener2 implements View.OnClickListener {
   public final int kind;
   public final MainActivity activity;

   public MainClickListener2(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      MainActivity activity = this.activity;
      switch (kind) {
      case 0:
         MainActivity.onPrimaryClick(activity, view);
         break;
      default:
         MainActivity.onSecondaryClick(activity, view);
      }

   }
}
