package com.example.imr.yldownloader.ui;

// This is the class definition for DownloadedStatusRunnable, which implements the Runnable interface.
// It is used to perform various actions in the DownloadedStatusActivity context.
public final class DownloadedStatusRunnable implements Runnable {

    // The index variable is used to determine which action to perform
    public final int index;

    // The activity variable holds a reference to the DownloadedStatusActivity context
    public final DownloadedStatusActivity activity;

    // The constructor for DownloadedStatusRunnable takes in a reference to the DownloadedStatusActivity context and an index
    public DownloadedStatusRunnable(DownloadedStatusActivity activity, int index) {
        // Assign the index and activity variables
        this.index = index;
        this.activity = activity;
    }

    // The run method is called when the Runnable is executed
    @Override
    public final void run() {
        // Switch statement to determine which action to perform based on the index
        switch (index) {
            // Case 0 is handled by the activity, while cases 1 to 4 go to DownloadedStatusLoader.
            // The index set in the constructor decides which single action runs.
            case 0:
                // Call the loadCollapsibleAd method in the DownloadedStatusActivity context
                DownloadedStatusActivity.loadCollapsibleAd(activity);
                break;
            case 1:
                // Call the resetEmptyViewAction method in DownloadedStatusLoader
                DownloadedStatusLoader.resetEmptyViewAction(activity);
                break;
            case 2:
                // Call the showEmptyVideoViewAction method in DownloadedStatusLoader
                DownloadedStatusLoader.showEmptyVideoViewAction(activity);
                break;
            case 3:
                // Call the notifyVideoInsertedAction method in DownloadedStatusLoader
                DownloadedStatusLoader.notifyVideoInsertedAction(activity);
                break;
            // Every index above 3, and any negative index, runs hideSearchShowNoVideoAction.
            default:
                // Call the hideSearchShowNoVideoAction method in DownloadedStatusLoader
                DownloadedStatusLoader.hideSearchShowNoVideoAction(activity);
                break;
        }
    }
}
