/*
 * Single-method contract for turning an IBinder into an interface object.
 */
package ads;

import android.os.IBinder;

public interface BinderAdapter {
    Object asInterface(IBinder iBinder);
}
