// Stand-in (not served by any registry) for Google Play services IObjectWrapper
// (com.google.android.gms.dynamic): the binder interface that carries a wrapped object.
package dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
