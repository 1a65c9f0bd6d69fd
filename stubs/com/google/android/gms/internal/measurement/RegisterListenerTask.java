// Stand-in (not served by any registry) for the measurement SDK's queued
// "register event listener" work: registers the wrapper once a service is bound.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class RegisterListenerTask implements Runnable {
    private final MeasurementClient client;
    private final EventListenerWrapper wrapper;

    public RegisterListenerTask(MeasurementClient client, EventListenerWrapper wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (client.service == null) {
            Log.w(client.tag, "No measurement service; event listener kept locally only.");
            return;
        }
        try {
            client.service.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(client.tag, "Failed to register event listener", e);
        }
    }
}
