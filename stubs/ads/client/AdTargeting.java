// Stand-in (not served by any registry) for the Google Mobile Ads SDK SearchAdRequestParcel carried in an ad request: a parcelable with no fields of its own here.
package ads.client;

import android.os.Parcel;

public class AdTargeting extends parcelable.AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = parcel.SafeParcelWriter.beginObjectHeader(dest, 20293);
        parcel.SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
