/*
 * Immutable parcelable record of an SDK version name, its major and minor numbers, and debuggable
 * and experimental flags. It is written field by field with SafeParcelWriter, and its creator
 * comes from SafeParcelCreator.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import ads.client.SafeParcelCreator;

import parcel.SafeParcelWriter;

import parcelable.AbstractSafeParcelable;

public final class SdkVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SdkVersion> CREATOR = new SafeParcelCreator(8);
    public final boolean debuggable;
    public final boolean experimental;

    public final String versionName;

    public final int majorVersion;

    public final int minorVersion;

    public SdkVersion(String versionName, int majorVersion, int minorVersion, boolean debuggable, boolean experimental) {
        this.versionName = versionName;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.debuggable = debuggable;
        this.experimental = experimental;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each value is tagged with its own field id, 2 through 6. The position returned here must
        // be passed to finishObjectHeader after the last field is written.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.versionName);
        SafeParcelWriter.writeInt(parcel, 3, this.majorVersion);
        SafeParcelWriter.writeInt(parcel, 4, this.minorVersion);
        SafeParcelWriter.writeBoolean(parcel, 5, this.debuggable);
        SafeParcelWriter.writeBoolean(parcel, 6, this.experimental);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public SdkVersion(int majorVersion, int minorVersion) {
        // Example: (21, 0) yields a version name ending in "v21.0.0", with debuggable true and
        // experimental false.
        this("afma-sdk-a-v" + majorVersion + "." + minorVersion + ".0", majorVersion, minorVersion, true, false);
    }
}
