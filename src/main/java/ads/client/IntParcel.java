/*
 * Parcelable wrapper around a single int, written under field id 2 inside an object header. Id 1
 * is not used.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractSafeParcelable;
import parcel.SafeParcelWriter;
import creators.ParcelCreator;

public final class IntParcel extends AbstractSafeParcelable {
    /**
     * Parcelable creator used by the platform to read instances back.
     */
    public static final Parcelable.Creator<IntParcel> CREATOR = new ParcelCreator(26);
    public final int value;

    public IntParcel(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeInt(dest, 2, this.value);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
