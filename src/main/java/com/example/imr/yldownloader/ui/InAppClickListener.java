/*
 * Routes a click on the in-app purchase screen to one of InAppActivity's static handlers, chosen
 * by the action code fixed at construction: 0 monthly, 1 yearly, 2 lifetime. Any other value,
 * including unknown ones, goes to the purchase handler.
 */
package com.example.imr.yldownloader.ui;

import android.view.View;

public final class InAppClickListener implements View.OnClickListener {
    public final int action;
    public final InAppActivity activity;

    public InAppClickListener(InAppActivity inAppActivity, int action) {
        this.action = action;
        this.activity = inAppActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                InAppActivity.onMonthlySelected(this.activity, it);
                return;
            case 1:
                InAppActivity.onYearlySelected(this.activity, it);
                return;
            case 2:
                InAppActivity.onLifetimeSelected(this.activity, it);
                return;
            default:
                InAppActivity.onPurchaseClicked(this.activity, it);
                return;
        }
    }
}
