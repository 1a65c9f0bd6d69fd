package com.example.imr.yldownloader.ui;

import android.view.View;

// This is the class definition for SettingClickListener, which implements View.OnClickListener
public final class SettingClickListener implements View.OnClickListener {

    // The index variable is used to determine which action to perform when the view is clicked
    public final int index;

    // The activity variable holds a reference to the SettingActivity context
    public final SettingActivity activity;

    // The constructor for SettingClickListener takes in a reference to the SettingActivity context and an index
    public SettingClickListener(SettingActivity activity, int index) {
        // Assign the index and activity variables
        this.index = index;
        // The index is fixed for the listener's lifetime. One class serves every settings action,
        // and it calls the activity's handler for that view.
        this.activity = activity;
    }

    // The onClick method is called when the view is clicked, and takes in the view that was clicked as a parameter
    @Override
    public final void onClick(View view) {
        // Switch statement to determine which action to perform based on the index
        switch (index) {
            // The numbers are a contract with the code that builds these listeners. Renumbering a
            // case silently changes what an existing button does.
            case 0:
                // Call the onLanguagesClick method in the SettingActivity context, passing in the view that was clicked
                activity.onLanguagesClick(view);
                break;
            case 1:
                // Call the onYoutubeClick method in the SettingActivity context, passing in the view that was clicked
                activity.onYoutubeClick(view);
                break;
            case 2:
                // Call the onBackButtonClick method in the SettingActivity context, passing in the view that was clicked
                activity.onBackButtonClick(view);
                break;
            case 3:
                // Call the onHowToUseClick method in the SettingActivity context, passing in the view that was clicked
                activity.onHowToUseClick(view);
                break;
            case 4:
                // Call the onPrivacyClick method in the SettingActivity context, passing in the view that was clicked
                activity.onPrivacyClick(view);
                break;
            case 5:
                // Call the onShareClick method in the SettingActivity context, passing in the view that was clicked
                activity.onShareClick(view);
                break;
            case 6:
                // Call the onRateUsClick method in the SettingActivity context, passing in the view that was clicked
                activity.onRateUsClick(view);
                break;
            // Any index other than 0 to 6, including negatives, ends up here. A wrong index
            // therefore opens the developer action rather than failing.
            default:
                // Call the onDeveloperClick method in the SettingActivity context, passing in the view that was clicked
                activity.onDeveloperClick(view);
                break;
        }
    }
}
