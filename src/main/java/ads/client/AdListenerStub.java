/*
 * Receives incoming binder calls about ad lifecycle events and forwards each one, chosen by
 * transaction code, to the wrapped AdListener. onTransact is the only entry point. Codes 1 and 4
 * to 9 each map to one listener callback. Codes 2 and 3 are accepted but notify no one.
 */
package ads.client;

import android.os.Parcel;

import ads.internal.AdsStub;
import ads.internal.ParcelUtils;
import com.google.android.gms.ads.AdListener;

public final class AdListenerStub extends AdsStub implements IAdListener {

    /**
     * May be null. Every dispatch branch checks it, so events are then acknowledged and dropped.
     */
    public final AdListener listener;

    public AdListenerStub(AdListener listener) {
        super("com.google.android.gms.ads.internal.client.IAdListener");
        this.listener = listener;
    }

    @Override
    public final void onAdMetadataChanged() {
    }

    @Override
    public final boolean onTransact(int what, Parcel in, Parcel out) {
        AdListener listener = this.listener;
        
        switch (what) {
            case 1:
                if (listener != null) {
                    listener.onAdClosed();
                }
                break;
            case 2:
                // The int argument is read and discarded so the parcel is consumed before the end
                // check.
                in.readInt();
                ParcelUtils.checkHeaderEnd(in);
                break;
            case 3:
                break;
            case 4:
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            case 5:
                if (listener != null) {
                    listener.onAdOpened();
                }
                break;
            case 6:
                if (listener != null) {
                    listener.onAdClicked();
                }
                break;
            case 7:
                if (listener != null) {
                    listener.onAdImpression();
                }
                break;
            case 8:
                // The error is read and checked even when there is no listener, and it is
                // converted with toLegacyError before delivery.
                AdError error = (AdError) ParcelUtils.readParcelable(in, AdError.CREATOR);
                ParcelUtils.checkHeaderEnd(in);
                if (listener != null) {
                    listener.onAdFailedToLoad(error.toLegacyError());
                }
                break;
            case 9:
                if (listener != null) {
                    listener.onAdSwipeGestureClicked();
                }
                break;
            default:
                return false;
        }
        out.writeNoException();
        return true;
    }
}
