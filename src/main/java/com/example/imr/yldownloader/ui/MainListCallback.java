package com.example.imr.yldownloader.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

// This is a class definition for MainListCallback that implements two listener interfaces.
// It forwards the results it receives to the MainActivity class.
// This class has an index that selects the MainActivity handler and an instance of the MainActivity class.
public final class MainListCallback implements PurchasesUpdatedListener, PurchasesResponseListener {
    /**
     * The index matters only to onItemsChanged. onItemsLoaded always forwards to
     * onPurchasesUpdated, whatever the index.
     */
    public final int index;
    public final MainActivity activity;

    // This is the constructor for MainListCallback that takes an instance of the MainActivity class and an integer index.
    public MainListCallback(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // This method is called when the list is loaded.
    @Override
    public final void onPurchasesUpdated(BillingResult skuList, List list) {
        // Passes the result and the list on to the handler defined in the MainActivity class.
        MainActivity.onPurchasesUpdated(activity, skuList, list);
    }

    // This method is called when there is a change in the list.
    public final void onQueryPurchasesResponse(BillingResult skuList, List list) {
        // This switch statement checks the value of the index int value and calls the appropriate method to handle the list.

        switch (index) {
            case 1:  // If index == 1, call onSubscriptionsQueried method defined in MainActivity class
                MainActivity.onSubscriptionsQueried(activity, skuList, list);
                break;
            // Any index other than 1, including 0 and negatives, goes to onInAppQueryResult.
            default: // Otherwise, call onInAppQueryResult method defined in MainActivity class
                MainActivity.onInAppQueryResult(activity, skuList, list);
                break;
        }
    }
}
