// Stand-in (not served by any registry) for the Google Mobile Ads SDK AdErrorParcel: an error the ads
// service reports, turned into the public LoadAdError for listeners.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;

public class AdError extends parcelable.AbstractSafeParcelable {
    public static final Parcelable.Creator<AdError> CREATOR = new SafeParcelCreator(7);
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public LoadAdError toLegacyError() {
        return new LoadAdError(code, message, domain, null, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = parcel.SafeParcelWriter.beginObjectHeader(dest, 20293);
        parcel.SafeParcelWriter.writeInt(dest, 1, code);
        parcel.SafeParcelWriter.writeString(dest, 2, message);
        parcel.SafeParcelWriter.writeString(dest, 3, domain);
        parcel.SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
