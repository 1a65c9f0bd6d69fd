/*
 * Binder callback interface through which a mediation adapter reports load results, clicks,
 * openings, closings, app events, video events and errors.
 */
package ads.internal;

import android.os.IInterface;

import ads.client.VideoEventParcel;

public interface MediationAdapterListener extends IInterface {

    void onAdError(int errorCode, String adError);

    void onAdClicked();

    void onAdLoadedWithAdapter(AdapterObject adapter, String serverParameters);

    /**
     * The only method here declared to throw RemoteException.
     */
    void onAppEvent(String name, String info) throws android.os.RemoteException;

    void onAdLoaded();

    void onAdOpened();

    void onAdLeftApplication();

    void onVideoEvent(VideoEventParcel event);

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();
}
