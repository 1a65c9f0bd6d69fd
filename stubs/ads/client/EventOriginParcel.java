// Stand-in (not served by any registry) for the Google Mobile Ads SDK AdErrorParcel carried in an adapter response: a parcelable with no fields of its own here.
package ads.client;

import android.os.Parcel;

public class EventOriginParcel extends parcelable.AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = parcel.SafeParcelWriter.beginObjectHeader(dest, 20293);
        parcel.SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
