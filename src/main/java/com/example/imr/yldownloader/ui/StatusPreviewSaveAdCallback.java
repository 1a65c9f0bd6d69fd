/*
 * Finishes a status save once the interstitial load settles. Either outcome dismisses the progress
 * dialog, sets the activity's icon to the share drawable and shows a "Saved!" toast. It then
 * passes StatusShareActivity the saved file's path, plus whether isVideoFile judges that path to
 * be a video.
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

import java.io.File;

/**
 * After a save, opens StatusShareActivity on the saved copy whether or not the interstitial loads.
 * A loaded ad is shown after the share screen is started.
 */
public final class StatusPreviewSaveAdCallback extends InterstitialAdLoadCallback {
   
   final ProgressDialog progressDialog;
   final StatusPreviewActivity activity;
   final File newFile;
   final String path;
   
   @Override
   public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
      // The dialog and icon are updated before anything is started, so the preview screen is
      // already in its saved state underneath the share screen.
      progressDialog.dismiss();
      activity.changeDrawable(DrawableRes.ic_share);
      Toast.makeText(activity, "Saved!", Toast.LENGTH_LONG).show();
      Intent intent = new Intent(activity, StatusShareActivity.class);
      // Both outcomes open the saved copy, newFile.
      intent.putExtra("isVideo", activity.isVideoFile(newFile.getPath()));
      intent.putExtra("path", newFile.getPath());
      activity.startActivity(intent);
      // The ad is shown over the preview activity after the share screen has been requested, so
      // dismissing the ad reveals whichever screen is on top.
      interstitialAd.show(activity);
   }
   
   @Override
   public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
      // Without an ad the steps are the same, except that the toast comes after startActivity.
      progressDialog.dismiss();
      activity.changeDrawable(DrawableRes.ic_share);
      Intent intent = new Intent(activity, StatusShareActivity.class);
      // isVideoFile is asked about the same path string that goes into the "path" extra, so both
      // extras describe one file.
      intent.putExtra("isVideo", activity.isVideoFile(newFile.getPath()));
      intent.putExtra("path", newFile.getPath());
      activity.startActivity(intent);
      Toast.makeText(activity, "Saved!", Toast.LENGTH_LONG).show();
   }
   public StatusPreviewSaveAdCallback(ProgressDialog progressDialog, StatusPreviewActivity activity, File newFile, String path) {
      
      this.progressDialog = progressDialog;
      this.activity = activity;
      this.newFile = newFile;
      this.path = path;
   }
   
}
