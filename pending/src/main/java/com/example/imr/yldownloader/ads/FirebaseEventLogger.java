package com.example.imr.yldownloader.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.r1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseEventLogger {

    private final Context context;
    private FirebaseAnalytics firebaseAnalytics;

    public final void saveEventsAnalytics(String actionDetail, String actionName) {
        oa.i_2.o("actionDetail", actionDetail);
        oa.i_2.o("actionName", actionName);
        Log.e("EventLog", "actionDetail:  " + actionDetail);
        Log.e("EventLog", "actionName:  " + actionName);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", actionDetail);
        bundle.putString("ACTION_TYPE", actionName);
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        oa.i_2.m(firebaseAnalytics);
        firebaseAnalytics.a.f(new r1_2(firebaseAnalytics.a, null, actionName, bundle, false));
    }

    public FirebaseEventLogger(Context context) {
        oa.i_2.o("context", context);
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
