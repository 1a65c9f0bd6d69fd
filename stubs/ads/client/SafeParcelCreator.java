// Stand-in (not served by any registry) for the Google Mobile Ads SDK's merged SafeParcelable
// Creator (one R8 class serving several parcelables, chosen by the number). Reading parcels sent by
// the ads service is not available here: createFromParcel says so.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public class SafeParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("Reading ads parcelable kind " + kind + " needs the Google Mobile Ads SDK");
    }

    @Override
    public Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
