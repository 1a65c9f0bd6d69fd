package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import gms.parcel.BaseParcelable;
import gms.util.GmsHelpers;

/**
 * The field ids written here form the parcel contract. The CREATOR must read the same ids and
 * types.
 */
public final class AdEventParcel extends BaseParcelable {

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
      // Every field write has to sit between the header begun here and the call that finishes it.
      int beginObjectHeader = GmsHelpers.beginObjectHeader(out, 20293);
      GmsHelpers.writeString(out, 1, this.name);
      GmsHelpers.writeLong(out, 2, this.timestamp);
      // `flags` is passed through so the nested origin parcel is written under the same flags.
      GmsHelpers.writeParcelable(out, 3, this.origin, flags);
      GmsHelpers.writeBundle(out, 4, this.params);
      GmsHelpers.writeString(out, 5, this.adUnitId);
      GmsHelpers.writeString(out, 6, this.creativeId);
      GmsHelpers.writeString(out, 7, this.requestId);
      GmsHelpers.writeString(out, 8, this.source);

      GmsHelpers.finishObjectHeader(out, beginObjectHeader);
   }

   public AdEventParcel(String name, long timestamp, EventOriginParcel origin, Bundle params, String adUnitId, String creativeId, String requestId, String source) {
      this.name = name;
      this.timestamp = timestamp;
      this.origin = origin;
      this.params = params;
      this.adUnitId = adUnitId;
      this.creativeId = creativeId;
      this.requestId = requestId;
      this.source = source;

   }
}
