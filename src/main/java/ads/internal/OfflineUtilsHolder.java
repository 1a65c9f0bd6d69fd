/*
 * Empty binder interface for offline utilities, adding nothing to IInterface.
 */
package ads.internal;

import android.os.IInterface;

public interface OfflineUtilsHolder extends IInterface {

}
