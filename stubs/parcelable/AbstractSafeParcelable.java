// Stand-in (not served by any registry) for Google Play services AbstractSafeParcelable: a
// Parcelable whose subclasses write their own fields.
package parcelable;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
