/*
 * Binder interface that accepts a native ad listener, a wrapped context, and ad load requests with
 * their callback.
 */
package ads.internal;

import android.os.IInterface;

import ads.client.AdRequestParcel;
import dynamic.ObjectWrapper;

public interface NativeAdCallback extends IInterface {

    void setNativeAdListener(NativeAdListener listener);

    void setContext(ObjectWrapper context);

    void loadAd(AdRequestParcel request, AdLoadCallback callback);
}
