package com.example.imr.yldownloader.ui;

import android.view.View;

// The MainClickListener class implements the View.OnClickListener interface
public final class MainClickListener implements View.OnClickListener {

    // Declare an index variable to keep track of which method to call
    public final int index;

    // Declare a final variable to hold the reference to the MainActivity instance
    public final MainActivity activity;

    // Constructor for the MainClickListener class, which takes a MainActivity instance and an index as parameters
    public MainClickListener(MainActivity activity, int index) {

        // The listener keeps the activity for as long as the view holds the listener. The index
        // never changes after construction.
        this.index = index; // Assign the index parameter to the class variable
        this.activity = activity; // Assign the activity parameter to the class variable

    }


    // Override the onClick method to perform the appropriate action based on the index variable
    @Override
    public final void onClick(View view) {

        // Indexes 0 to 28 each map to one static MainActivity handler, and the activity is passed
        // in explicitly. Inserting or renumbering a case shifts the action of every listener built
        // with the old numbers, so a new action should take the next free value.
        switch (index) {
            case 0:
                // Call the dismissRewardDialog method of the MainActivity instance
                MainActivity.dismissRewardDialog(activity, view);
                break;

            case 1:
                // Call the openInAppPurchase method of the MainActivity instance
                MainActivity.openInAppPurchase(activity, view);
                break;

            case 2:
                //Call the onStatusSaverClick method of the MainActivity instance
                MainActivity.onStatusSaverClick(activity, view);
                break;

            case 3:
                //Call the onDailymotionClick method of the MainActivity instance
                MainActivity.onDailymotionClick(activity, view);
                break;

            case 4:
                //Call the onVimeoClick method of the MainActivity instance
                MainActivity.onVimeoClick(activity, view);
                break;

            case 5:
                //Call the onPinterestClick method of the MainActivity instance
                MainActivity.onPinterestClick(activity, view);
                break;

            case 6:
                //Call the onLikeeClick method of the MainActivity instance
                MainActivity.onLikeeClick(activity, view);
                break;

            case 7:
                //Call the onBigoClick method of the MainActivity instance
                MainActivity.onBigoClick(activity, view);
                break;

            case 8:
                //Call the onSnackVideoClick method of the MainActivity instance
                MainActivity.onSnackVideoClick(activity, view);
                break;

            // onMenuClick here and toggleDrawer at index 23 are separate handlers. Keep their
            // numbers distinct.
            case 9:
                //Call the onMenuClick method of the MainActivity instance
                MainActivity.onMenuClick(activity, view);
                break;

            case 10:
                //Call the onMyDownloadsClick method of the MainActivity instance
                MainActivity.onMyDownloadsClick(activity, view);
                break;

            case 11:
                //Call the onPasteClick method of the MainActivity instance
                MainActivity.onPasteClick(activity, view);
                break;

            case 12:
                //Call the onDownloadClick method of the MainActivity instance
                MainActivity.onDownloadClick(activity, view);
                break;

            case 13:
                //Call the onFacebookClick method of the MainActivity instance
                MainActivity.onFacebookClick(activity, view);
                break;

            case 14:
                //Call the onInstagramClick method of the MainActivity instance
                MainActivity.onInstagramClick(activity, view);
                break;

            case 15:
                //Call the onXClick method of the MainActivity instance
                MainActivity.onXClick(activity, view);
                break;

            case 16:
                //Call the onTikTokClick method of the MainActivity instance
                MainActivity.onTikTokClick(activity, view);
                break;

            case 17:
                //Call the onLinkedInClick method of the MainActivity instance
                MainActivity.onLinkedInClick(activity, view);
                break;

            case 18:
                //Call the sendFeedbackEmail method of the MainActivity instance
                MainActivity.sendFeedbackEmail(activity, view);
                break;

            case 19:
                //Call the openRatePage method of the MainActivity instance
                MainActivity.openRatePage(activity, view);
                break;

            case 20:
                //Call the openLanguages method of the MainActivity instance
                MainActivity.openLanguages(activity, view);
                break;

            case 21:
                //Call the openInAppActivity method of the MainActivity instance
                MainActivity.openInAppActivity(activity, view);
                break;

            case 22:
                //Call the openYoutubeShorts method of the MainActivity instance
                MainActivity.openYoutubeShorts(activity, view);
                break;

            case 23:
                //Call the toggleDrawer method of the MainActivity instance
                MainActivity.toggleDrawer(activity, view);
                break;

            case 24:
                //Call the onDownloadDrawerClick method of the MainActivity instance
                MainActivity.onDownloadDrawerClick(activity, view);
                break;

            case 25:
                //Call the openSettings method of the MainActivity instance
                MainActivity.openSettings(activity, view);
                break;

            case 26:
                //Call the openDeveloperPage method of the MainActivity instance
                MainActivity.openDeveloperPage(activity, view);
                break;

            case 27:
                //Call the shareApp method of the MainActivity instance
                MainActivity.shareApp(activity, view);
                break;

            case 28:
                //Call the openPrivacyPolicy method of the MainActivity instance
                MainActivity.openPrivacyPolicy(activity, view);
                break;

            // Every index outside 0 to 28, including negatives, lands here and opens the store
            // page. A mistyped index does not fail; it triggers this action instead.
            default:

                MainActivity.openAppOnPlayStore(activity, view);
                break;

        }
    }
}
