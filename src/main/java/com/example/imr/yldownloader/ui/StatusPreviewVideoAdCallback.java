/*
 * Completes the share step for an already known path once an interstitial load settles. Both
 * outcomes dismiss the progress dialog, set the share icon, show "Saved!" and open
 * StatusShareActivity with the path and its isVideoFile result. Only a loaded ad is then shown
 * over the activity.
 */
package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.res.DrawableRes;

public final class StatusPreviewVideoAdCallback extends InterstitialAdLoadCallback {
   
   final ProgressDialog progressDialog;
   final StatusPreviewActivity activity;
   final String path;
   
   @Override
   public void onAdLoaded(@NonNull InterstitialAd intersAd) {
      progressDialog.dismiss();
      activity.changeDrawable(DrawableRes.ic_share);
      Toast.makeText(activity, "Saved!", Toast.LENGTH_LONG).show();
      Intent intent = new Intent(activity, StatusShareActivity.class);
      // The video flag and the "path" extra come from the same stored string, so the share screen
      // gets a consistent pair.
      intent.putExtra("isVideo", activity.isVideoFile(path));
      intent.putExtra("path", path);
      activity.startActivity(intent);
      intersAd.show(activity);
   }
   
   @Override
   public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
      progressDialog.dismiss();
      activity.changeDrawable(DrawableRes.ic_share);
      Intent intent = new Intent(activity, StatusShareActivity.class);
      intent.putExtra("isVideo", activity.isVideoFile(path));
      intent.putExtra("path", path);
      activity.startActivity(intent);
      // Without an ad the toast follows startActivity, and the user still reaches the share
      // screen.
      Toast.makeText(activity, "Saved!", Toast.LENGTH_LONG).show();
   }
   public StatusPreviewVideoAdCallback(ProgressDialog progressDialog, StatusPreviewActivity activity, String path) {
      
      this.progressDialog = progressDialog;
      this.activity = activity;
      this.path = path;
   }
   
}
