// Stand-in (not served by any registry) for the measurement SDK's binder
// wrapper around an OnEventListener (R8-named d1_2).
package com.google.android.gms.internal.measurement;

import measurementapi.MeasurementEventListener;

public class d1_2 {
    public final MeasurementEventListener listener;

    public d1_2(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
