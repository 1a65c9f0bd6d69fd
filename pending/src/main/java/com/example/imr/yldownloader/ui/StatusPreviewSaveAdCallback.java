package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import ads.LoadAdError;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;
import app.res.DrawableRes;

import java.io.File;

/**
 * After a save, opens StatusShareActivity whether or not the interstitial loads. A loaded ad is
 * shown after the share screen is started.
 */
public final class StatusPreviewSaveAdCallback extends InterstitialAdLoadCallback<InterstitialAd> {
   
   final ProgressDialog progressDialog;
   final StatusPreviewActivity activity;
   final File newFile;
   final String path;
   
   @Override
   public void onAdLoaded(InterstitialAd interstitialAd) {
      progressDialog.dismiss();
      activity.changeDrawable(DrawableRes.ic_share);
      Toast.makeText(activity, "Saved!", Toast.LENGTH_LONG).show();
      Intent intent = new Intent(activity, StatusShareActivity.class);
      // On load the share screen gets path; on failure it gets newFile's path.
      intent.putExtra("isVideo", activity.isVideoFile(path));
      intent.putExtra("path", path);
      activity.startActivity(intent);
      // Called after startActivity, once the toast and share screen are already under way.
      interstitialAd.show(activity);
   }
   
   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      progressDialog.dismiss();
      activity.changeDrawable(DrawableRes.ic_share);
      Intent intent = new Intent(activity, StatusShareActivity.class);
      StatusPreviewActivity previewActivity = activity;
      String filePath = newFile.getPath();
      intent.putExtra("isVideo", previewActivity.isVideoFile(filePath));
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
