/*
 * Sends named analytics events to Firebase Analytics, echoing both strings to the error log first.
 * The constructor fetches the analytics instance for the given context, and saveEventsAnalytics
 * packs the two strings into a bundle and logs it under actionName.
 */
package com.example.imr.yldownloader.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseEventLogger {

    private final Context context;
    private FirebaseAnalytics firebaseAnalytics;

    public final void saveEventsAnalytics(String actionDetail, String actionName) {
        Intrinsics.checkNotNullParameter(actionDetail, "actionDetail");
        Intrinsics.checkNotNullParameter(actionName, "actionName");
        Log.e("EventLog", "actionDetail:  " + actionDetail);
        Log.e("EventLog", "actionName:  " + actionName);
        Bundle bundle = new Bundle();
        // actionDetail goes under the standard content_type key, and actionName is both the event
        // name and the ACTION_TYPE parameter.
        bundle.putString("content_type", actionDetail);
        bundle.putString("ACTION_TYPE", actionName);
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        // Throws if the analytics field has been set to null through setFirebaseAnalytics.
        Intrinsics.checkNotNull(firebaseAnalytics);
        firebaseAnalytics.logEvent(actionName, bundle);
    }

    public FirebaseEventLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return this.firebaseAnalytics;
    }

    public final void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public final Context getContext() {
        return this.context;
    }
}
