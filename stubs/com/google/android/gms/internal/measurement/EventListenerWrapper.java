// Stand-in (not served by any registry) for the measurement SDK's binder
// wrapper around an OnEventListener.
package com.google.android.gms.internal.measurement;

import measurementapi.MeasurementEventListener;

public class EventListenerWrapper {
    public final MeasurementEventListener listener;

    public EventListenerWrapper(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
