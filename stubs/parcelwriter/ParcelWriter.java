// Stand-in (not served by any registry) for the Google Play services SafeParcelWriter under the
// name part of the ads code uses; the writing itself is parcel.SafeParcelWriter's.
package parcelwriter;

import android.os.Parcel;

public class ParcelWriter extends parcel.SafeParcelWriter {
    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }
}
