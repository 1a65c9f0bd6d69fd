/*
 * Parcelable pair of strings, with first written at field id 1 and second at id 2, between a begun
 * and a finished object header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractSafeParcelable;
import parcel.SafeParcelWriter;
import creators.ParcelCreator;

public final class StringPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(25);
    public final String first;
    public final String second;

    /**
     * Both values are stored as given, without checks.
     */
    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header value is passed to finishObjectHeader after both strings are
        // written.
        int header = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 1, this.first);
        SafeParcelWriter.writeString(dest, 2, this.second);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
