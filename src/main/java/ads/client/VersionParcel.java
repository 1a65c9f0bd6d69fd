/*
 * Holds one immutable int version and writes it to a Parcel inside a safe-parcel object header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractSafeParcelable;
import parcel.SafeParcelWriter;

/**
 * Only field id 2 is written. The CREATOR must read the version from id 2.
 */
public final class VersionParcel extends AbstractSafeParcelable {

    public final int version;
    public static final Parcelable.Creator<VersionParcel> CREATOR = new SafeParcelCreator(6);
    @Override
    public final void writeToParcel(Parcel out, int flags) {
            // The position returned here must be passed to finishObjectHeader after every field is
            // written, which closes the header around those fields.
            int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out, 20293);
            SafeParcelWriter.writeInt(out, 2, this.version);

            SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
        }

   public VersionParcel(int version) {
        this.version = version;

     }
}
