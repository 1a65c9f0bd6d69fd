/*
 * Proxy for the offline utilities binder; it adds no calls beyond BaseProxy.
 */
package ads.internal;

import android.os.IBinder;

public final class OfflineUtilsProxy extends BaseProxy implements OfflineUtilsHolder {

    public OfflineUtilsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 0);
    }
}
