/*
 * Carries one ad event across a process boundary as a safe-parcel. It holds eight immutable
 * fields, set once by the constructor and written by writeToParcel, each under its own field id
 * inside one object header.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.AbstractSafeParcelable;
import parcel.SafeParcelWriter;

public final class AdEventParcel extends AbstractSafeParcelable {

    /**
     * Readers rebuild instances through this creator, so the ids 1 to 8 written below are the
     * contract between the two sides.
     */
    public static final Parcelable.Creator<AdEventParcel> CREATOR = new SafeParcelCreator(5);
    public final String name;
    public final long timestamp;
    public final EventOriginParcel origin;
    public final Bundle params;
    public final String adUnitId;
    public final String creativeId;
    public final String requestId;
    public final String source;


    @Override
    public final void writeToParcel(Parcel out, int flags) {
      // Every field write sits between this call and finishObjectHeader, which takes the position
      // returned here.
      int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out, 20293);
      SafeParcelWriter.writeString(out, 1, this.name);
      SafeParcelWriter.writeLong(out, 2, this.timestamp);
      SafeParcelWriter.writeParcelable(out, 3, this.origin, flags);
      SafeParcelWriter.writeBundle(out, 4, this.params);
      SafeParcelWriter.writeString(out, 5, this.adUnitId);
      SafeParcelWriter.writeString(out, 6, this.creativeId);
      SafeParcelWriter.writeString(out, 7, this.requestId);
      SafeParcelWriter.writeString(out, 8, this.source);

      SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
   }

   public AdEventParcel(String name, long timestamp, EventOriginParcel origin, Bundle params, String adUnitId, String creativeId, String requestId, String source) {
      this.name = name;
      this.timestamp = timestamp;
      this.origin = origin;
      // The Bundle is kept by reference, so later changes the caller makes to it appear when the
      // parcel is written.
      this.params = params;
      this.adUnitId = adUnitId;
      this.creativeId = creativeId;
      this.requestId = requestId;
      this.source = source;

   }
}
