package com.example.imr.yldownloader.ui;

import android.webkit.WebView;

// This class implements the Runnable interface
// It is used to perform various actions in the mainActivity context.

public final class MainViewRunnable implements Runnable {
    /**
     * The index, activity and WebView are fixed at construction. The same WebView is passed to
     * whichever handler the index selects.
     */
    public final int index; // An integer that identifies which action to perform
    public final MainActivity activity; // The activity context in which to perform the action
    public final WebView view; // The web view to perform the action on

    // Constructor that initializes the class with an activity, web view, and index
    public MainViewRunnable(MainActivity activity, WebView view, int index) {
        this.index = index;
        this.activity = activity;
        this.view = view;
    }

    // The run method that is executed when the runnable is called
    // The switch statement is used to determine which action to perform based on the index
    @Override
    public final void run() {
		// Indexes 0 to 5 pick a named script action. Every other value, including negatives, runs
		// runExtractScript.
		switch (this.index) {
		    case 0:
		        // Run Vimeo script in the web view
		        MainActivity.runVimeoScript(this.activity, this.view);
		        break;
		    case 1:
		        // Post script on the UI thread
		        MainActivity.postScriptOnUiThread(this.activity, this.view);
		        break;
		    case 2:
		        // Post extract script on the UI thread
		        MainActivity.postExtractScriptOnUiThread(this.activity, this.view);
		        break;
		    case 3:
		        // Run Vimeo script after a delay in the web view
		        MainActivity.runVimeoScriptLater(this.activity, this.view);
		        break;
		    case 4:
		        // Post Vimeo script on the UI thread
		        MainActivity.postVimeoScriptOnUiThread(this.activity, this.view);
		        break;
		    case 5:
		        // Run extract script after a delay in the web view
		        MainActivity.runExtractScriptLater(this.activity, this.view);
		        break;
		    default:
		        // Run extract script in the web view
		        MainActivity.runExtractScript(this.activity, this.view);
		}
	}
}
