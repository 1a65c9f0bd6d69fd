package com.example.imr.yldownloader.ui;

import android.app.ProgressDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

// This is the class definition for AdDismissRunnable, which implements the Runnable interface
// The purpose of this class is to handle showing and dismissing ads
public final class AdDismissRunnable implements Runnable {

    // The index variable is used to determine which action to perform when the Runnable is run
    public final int index;

    // The progressDialog variable is used to display a progress dialog to the user
    public final ProgressDialog progressDialog;

    // The activity variable holds a reference to the SettingActivity context
    public final SettingActivity activity;

    // The interstitialAd variable holds a reference to the InterstitialAd object that needs to be shown
    public final InterstitialAd interstitialAd;

    // The constructor for AdDismissRunnable takes in a ProgressDialog, a SettingActivity context, and an InterstitialAd object
    public AdDismissRunnable(ProgressDialog progressDialog, SettingActivity activity, InterstitialAd interstitialAd) {
        // Assign the index to 0 by default
        this.index = 0;

        // Assign the progressDialog, activity, and interstitialAd variables
        this.progressDialog = progressDialog;
        // The order of the parameters selects the action. This dialog-first constructor fixes
        // index 0, which runs the dismiss, finish and show step.
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    // A second constructor that takes in a SettingActivity context, a ProgressDialog, and an InterstitialAd object
    public AdDismissRunnable(SettingActivity activity, ProgressDialog progressDialog, InterstitialAd interstitialAd) {
        // Assign the activity, progressDialog, and interstitialAd variables
        this.index = 1;
        // The activity-first order fixes index 1. Swapping the first two arguments at a call site
        // changes which step runs.
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.interstitialAd = interstitialAd;
    }

    // The run method is called when the Runnable is executed
    @Override
    public final void run() {
        // Switch statement to determine which action to perform based on the index
        switch (index) {
            // Index 1 only posts an index 0 runnable through runOnUiThread. The dismiss, finish
            // and show therefore always happen in a second step.
            case 0:
                // Call the dismissAndShowAd method in the InterstitialAdListener class, passing in the progressDialog, activity, and interstitialAd objects
                InterstitialAdListener.dismissAndShowAd(progressDialog, activity, interstitialAd);
                break;
            default:
                // Call the showAdOnUiThread method in the InterstitialAdListener class, passing in the progressDialog, activity, and interstitialAd objects
                InterstitialAdListener.showAdOnUiThread(progressDialog, activity, interstitialAd);
                break;
        }
    }
}
