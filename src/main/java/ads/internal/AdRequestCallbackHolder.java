/*
 * Empty binder interface for ad request callbacks, adding nothing to IInterface.
 */
package ads.internal;

import android.os.IInterface;

public interface AdRequestCallbackHolder extends IInterface {

}
