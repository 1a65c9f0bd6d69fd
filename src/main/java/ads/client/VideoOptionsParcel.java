/*
 * Parcelable carrying three video flags. It is built either from a VideoOptionsBuilder or from the
 * flags directly, and the flags are written as booleans under field ids 2, 3 and 4.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractSafeParcelable;
import videooptions.VideoOptionsBuilder;
import parcel.SafeParcelWriter;

public final class VideoOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new SafeParcelCreator(1);

    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpand;

    public VideoOptionsParcel(VideoOptionsBuilder videoOptionsBuilder) {
        // Copies the builder's flags in order (startMuted, customControlsRequested, clickToExpand)
        // into the three-argument constructor. A null builder throws NullPointerException on the
        // first field read.
        this(videoOptionsBuilder.startMuted, videoOptionsBuilder.customControlsRequested, videoOptionsBuilder.clickToExpand);
    }

    public VideoOptionsParcel(boolean startMuted, boolean customControlsRequested, boolean clickToExpand) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpand = clickToExpand;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Id 1 is not written; the flags start at id 2, between the begun and finished header.
        int header = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeBoolean(dest, 2, this.startMuted);
        SafeParcelWriter.writeBoolean(dest, 3, this.customControlsRequested);
        SafeParcelWriter.writeBoolean(dest, 4, this.clickToExpand);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
