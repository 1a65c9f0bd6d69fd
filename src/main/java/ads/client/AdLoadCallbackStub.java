/*
 * Binder stub that reports how an ad load ended. Code 1 hands the preset loadedAd to the callback,
 * code 2 reads an AdError and reports a failure, and any other code returns false.
 */
package ads.client;

import android.os.Parcel;

import ads.internal.AdsStub;
import ads.internal.ParcelUtils;
import com.google.android.gms.ads.AdLoadCallback;

public final class AdLoadCallbackStub extends AdsStub implements IAdLoadCallback {
    public final AdLoadCallback loadCallback;
    /**
     * Fixed at construction. Success is delivered only when both this and loadCallback are
     * non-null; otherwise code 1 is acknowledged silently.
     */
    public final Object loadedAd;

    public AdLoadCallbackStub(AdLoadCallback loadCallback, Object loadedAd) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.loadCallback = loadCallback;
        this.loadedAd = loadedAd;
    }

    @Override
    public final boolean onTransact(int what, Parcel in, Parcel out) {
        AdLoadCallback loadCallback = this.loadCallback;

        if (what != 1) {
            if (what != 2) {
                return false;
            }
            AdError error = (AdError) ParcelUtils.readParcelable(in, AdError.CREATOR);
            ParcelUtils.checkHeaderEnd(in);
            if (loadCallback != null) {
                loadCallback.onAdFailedToLoad(error.toLegacyError());
            }
        } else if (loadCallback != null) {
            Object ad = this.loadedAd;
            if (ad != null) {
                loadCallback.onAdLoaded(ad);
            }
        }
        out.writeNoException();
        return true;
    }
}
