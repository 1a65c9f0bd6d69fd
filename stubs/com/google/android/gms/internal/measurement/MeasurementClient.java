// Stand-in (not served by any registry) for the measurement SDK client (zzef): its log tag, the
// registered event listeners, the bound service (none here) and the background queue its work runs on.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementClient {
    public final String tag = "FA";
    public final List listeners = new ArrayList();
    public Service service;
    private final ExecutorService queue = Executors.newSingleThreadExecutor();

    public interface Service {
        void registerOnMeasurementEventListener(EventListenerWrapper listener) throws android.os.RemoteException;
    }

    public void enqueue(Runnable work) {
        queue.execute(work);
    }
}
