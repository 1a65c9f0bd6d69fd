// Stand-in (not served by any registry) for the Google Mobile Ads SDK lite-SDK version parcel: a parcelable with no fields of its own here.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public class LiteSdkVersionParcel extends parcelable.AbstractSafeParcelable {
    public static final Parcelable.Creator<LiteSdkVersionParcel> CREATOR = new SafeParcelCreator(-1);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = parcel.SafeParcelWriter.beginObjectHeader(dest, 20293);
        parcel.SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
