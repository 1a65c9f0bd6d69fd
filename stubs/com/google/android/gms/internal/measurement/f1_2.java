// Stand-in (not served by any registry) for the measurement SDK client (zzef,
// R8-named f1_2): its log tag, the registered event listeners, the bound service (none here) and
// the background queue its work runs on.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f1_2 {
    public final String a = "FA";
    public final List e = new ArrayList();
    public Service i;
    private final ExecutorService queue = Executors.newSingleThreadExecutor();

    public interface Service {
        void registerOnMeasurementEventListener(d1_2 listener) throws android.os.RemoteException;
    }

    public void f(Runnable work) {
        queue.execute(work);
    }
}
