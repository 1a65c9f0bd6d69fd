/*
 * Hides the MainActivity progress layout. GONE, unlike INVISIBLE, also removes its space from the
 * layout.
 */
package com.example.imr.yldownloader.ui;

import android.view.View;

public final class MainProgressHider implements Runnable {
    final MainActivity outerActivity;

    public MainProgressHider(MainActivity activity) {
        this.outerActivity = activity;
    }

    @Override
    public void run() {
        this.outerActivity.getLlProgress().setVisibility(View.GONE);
    }
}
