/*
 * Lets each permission dialog button get its action from the int kind fixed at construction;
 * onClick passes the stored activity and the clicked view to the chosen static MainActivity
 * handler.
 */
package com.example.imr.yldownloader.ui;

import android.view.View;

/**
 * Permission dialog listener. Kind 0 routes to dismissPermissionDialog, and any other kind routes to
 * openAppSettings.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {
   public final int kind;
   public final MainActivity activity;

   public PermissionDialogClickListener(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      MainActivity activity = this.activity;
      switch (kind) {
      case 0:
         MainActivity.dismissPermissionDialog(activity, view);
         break;
      // Every kind other than 0 lands here, so a new kind needs its own case.
      default:
         MainActivity.openAppSettings(activity, view);
      }

   }
}
