/*
 * Binder proxy whose calls carry the IClientApi interface descriptor.
 */
package ads.client;

import android.os.IBinder;

import ads.internal.BaseProxy;

public final class ClientApiProxy extends BaseProxy {
    public ClientApiProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IClientApi", 0);
    }
}
