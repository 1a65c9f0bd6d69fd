package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;
import parcelwriter.ParcelWriter;
import creators.ParcelCreator;

/**
 * Immutable pair of strings for transport.
 */
public final class StringPairParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(25);
    public final String first;
    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The reader depends on ids 1 and 2. Keep them fixed.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.first);
        ParcelWriter.writeString(dest, 2, this.second);
        ParcelWriter.endHeader(dest, header);
    }
}
