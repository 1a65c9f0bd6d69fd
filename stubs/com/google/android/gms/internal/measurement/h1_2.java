// Stand-in (not served by any registry) for the measurement SDK's queued
// "register event listener" work (R8-named h1_2): registers the wrapper once a service is bound.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class h1_2 implements Runnable {
    private final f1_2 client;
    private final d1_2 wrapper;

    public h1_2(f1_2 client, d1_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (client.i == null) {
            Log.w(client.a, "No measurement service; event listener kept locally only.");
            return;
        }
        try {
            client.i.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(client.a, "Failed to register event listener", e);
        }
    }
}
