/*
 * Client-side proxy that forwards each MediationAdapterListener callback across a binder under the
 * listener descriptor. Each method takes a parcel from obtainParcel, writes its arguments in
 * declaration order, and sends it with transactOneWay under a fixed transaction code, so no reply
 * is read. The remote side decodes by code and argument order, so changing either one breaks the
 * exchange.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import ads.client.VideoEventParcel;

public final class MediationAdapterListenerProxy extends BaseProxy implements MediationAdapterListener {

    public MediationAdapterListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }

    @Override
    public final void onAdClicked() {
        Parcel parcel = this.obtainParcel();
        this.transactOneWay(parcel, 6);
    }

    @Override
    public final void onAdClosed() {
        Parcel parcel = this.obtainParcel();
        this.transactOneWay(parcel, 5);
    }

    @Override
    public final void onAdError(int errorCode, String adError) {
        // The error code is written before the message, and transaction 22 expects exactly this
        // int-then-string order.
        Parcel parcel = this.obtainParcel();
        parcel.writeInt(errorCode);
        parcel.writeString(adError);
        this.transactOneWay(parcel, 22);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Parcel parcel = this.obtainParcel();
        parcel.writeInt(errorCode);
        this.transactOneWay(parcel, 3);
    }

    @Override
    public final void onAdLeftApplication() {
        Parcel parcel = this.obtainParcel();
        this.transactOneWay(parcel, 8);
    }

    @Override
    public final void onAdLoaded() {
        Parcel parcel = this.obtainParcel();
        this.transactOneWay(parcel, 1);
    }

    @Override
    public final void onAdLoadedWithAdapter(AdapterObject adapter, String serverParameters) {
        Parcel parcel = this.obtainParcel();
        // The adapter is written as a strong interface binder ahead of the server parameters
        // string, which matches the layout of transaction 10.
        ParcelUtils.writeStrongInterface(parcel, adapter);
        parcel.writeString(serverParameters);
        this.transactOneWay(parcel, 10);
    }

    @Override
    public final void onAdOpened() {
        Parcel parcel = this.obtainParcel();
        this.transactOneWay(parcel, 2);
    }

    @Override
    public final void onAppEvent(String name, String info) {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(name);
        parcel.writeString(info);
        this.transactOneWay(parcel, 9);
    }

    @Override
    public final void onVideoEvent(VideoEventParcel event) {
        Parcel parcel = this.obtainParcel();
        // The event goes through ParcelUtils.writeParcelable; it is the only parcelable argument
        // in this proxy.
        ParcelUtils.writeParcelable(parcel, event);
        this.transactOneWay(parcel, 23);
    }
}
