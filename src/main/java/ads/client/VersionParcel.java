package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import gms.parcel.BaseParcelable;
import gms.util.GmsHelpers;

/**
 * Only field id 2 is written. The CREATOR must read the version from id 2.
 */
public final class VersionParcel extends BaseParcelable {

    public final int version;
    public static final Parcelable.Creator<VersionParcel> CREATOR = new SafeParcelCreator(6);
    @Override
    public final void writeToParcel(Parcel out, int flags) {
            int beginObjectHeader = GmsHelpers.beginObjectHeader(out, 20293);
            GmsHelpers.writeInt(out, 2, this.version);

            GmsHelpers.finishObjectHeader(out, beginObjectHeader);
        }

   public VersionParcel(int version) {
        this.version = version;

     }
}
