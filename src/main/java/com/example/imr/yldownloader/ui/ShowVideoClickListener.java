package com.example.imr.yldownloader.ui;

import android.view.View;

// This is a class definition for ShowVideoClickListener
public final class ShowVideoClickListener implements View.OnClickListener {
    // This variable stores an integer value that determines which click action to perform.
    public final int index;

    // This variable stores a reference to the activity that this click listener is being used in.
    public final ShowVideoActivity activity;

    // This constructor takes in two parameters, an activity reference and an integer index, and assigns them to the instance variables.
    public ShowVideoClickListener(ShowVideoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // This method is called when a user clicks on the view associated with this click listener.
    // Depending on the index value, it calls a different method to perform a specific action.
    @Override
    public final void onClick(View view) {
        // Index 0 dismisses the permission dialog and 1 opens the app settings. Every other index,
        // including negatives, runs the back action.
        switch (index) {
            case 0:
                ShowVideoActivity.dismissPermissionDialog(activity, view);
                break;
            case 1:
                ShowVideoActivity.openAppSettings(activity, view);
                break;
            default:
                ShowVideoActivity.onBackClicked(activity,view);
                break;
            }
        }


}
