/*
 * Builds a local view of a remote native ad. Its constructor queries the delegate for its image
 * list, its mute-this-ad reasons, its main image and its video controller. Each query runs in its
 * own try block, so a RemoteException is logged, the remaining queries still run, and that part is
 * left empty or null. A binder in a returned list is resolved to a same-process implementation
 * when queryLocalInterface finds one; otherwise it is wrapped in a proxy.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.AdsLog;
import ads.client.MuteThisAdReason;
import ads.client.MuteThisAdReasonProxy;
import ads.client.MuteThisAdReasonStub;
import nativead.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;

public final class NativeAdHolder extends NativeAd {
    /**
     * The remote native ad that every constructor query goes to.
     */
    public final NativeAdDelegate delegate;
    /**
     * Filled in the order the delegate returns images; it stays empty when the list is null, holds
     * no binders, or the call fails.
     */
    public final ArrayList nativeImages = new ArrayList();
    /**
     * Same rules as nativeImages, but holds MuteThisAdReasonImpl wrappers.
     */
    public final ArrayList muteReasons = new ArrayList();
    /**
     * Null when the delegate reports no main image or getMainImage throws RemoteException.
     */
    public final NativeAdImage mainImage;

    public NativeAdHolder(NativeAdDelegate delegate) {
        super();
        this.delegate = delegate;

        // The main image is collected in a local because the final field mainImage can be assigned
        // only once, after the try block.
        NativeAdImage loadedImage = null;
        try {
            NativeAdDelegate api = delegate;
            Parcel parcel = api.obtainParcel();
            // Transaction 3 replies with a list read using the shared ParcelUtils class loader,
            // and the reply parcel is recycled right after reading.
            parcel = api.transactForResult(parcel, 3);
            ArrayList list = parcel.readArrayList(ParcelUtils.classLoader);
            parcel.recycle();

            NativeAdImageInterface image = null;
            if (list != null) {
                Iterator iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object object = iterator.next();
                    // A non-binder element sets image back to null, so the image from an earlier
                    // element is not added a second time.
                    if (object instanceof IBinder) {
                        IBinder binder = ((IBinder) object);
                        int marker = NativeAdImageStub.MARKER;
                        if (binder == null) {
                            image = null;
                        } else {
                            // A local interface means the image lives in this process and is used
                            // directly; otherwise a NativeAdImageProxy talks to it over the
                            // binder.
                            IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                            if (iface instanceof NativeAdImageInterface) {
                                image = (NativeAdImageInterface) iface;
                            } else {
                                image = new NativeAdImageProxy(binder);
                            }
                        }
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        nativeImages.add(new NativeAdImage(image));
                    }

                }
            }
        } catch (RemoteException e) {
            AdsLog.logError("", e);
        }

        try {
            // delegate must also be a BaseProxy here. Otherwise the cast throws
            // ClassCastException, which is not caught.
            BaseProxy api = (BaseProxy) this.delegate;
            Parcel parcel = api.obtainParcel();
            // Transaction 23 returns the mute reasons in the same list shape as the images.
            parcel = api.transactForResult(parcel, 23);
            ArrayList list = parcel.readArrayList(ParcelUtils.classLoader);
            parcel.recycle();

            if (list != null) {
                Iterator iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object object = iterator.next();
                    // Declared for each element, so anything that is not a binder stays null and
                    // is skipped.
                    MuteThisAdReason reason = null;
                    if (object instanceof IBinder) {
                        IBinder binder = ((IBinder) object);
                        int marker = MuteThisAdReasonStub.MARKER;
                        if (binder == null) {
                            reason = null;
                        } else {
                            IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
                            if (iface instanceof MuteThisAdReason) {
                                reason = (MuteThisAdReason) iface;
                            } else {
                                reason = new MuteThisAdReasonProxy(binder);
                            }
                        }
                    }
                    if (reason != null) {
                        muteReasons.add(new MuteThisAdReasonImpl(reason));
                    }
                }
            }
        } catch (RemoteException e) {
            AdsLog.logError("", e);
        }

        try {
            // Unlike the lists, the main image comes from a typed getter on the delegate.
            NativeAdImageInterface image = this.delegate.getMainImage();
            if (image != null) {
                loadedImage = new NativeAdImage(image);
            }
        } catch (RemoteException e) {
            AdsLog.logError("", e);
        }

        mainImage = loadedImage;
        try {
            if (this.delegate.getVideoController() != null) {
                new NativeVideoController(this.delegate.getVideoController());
            }
        } catch (RemoteException e) {
            AdsLog.logError("", e);
        }
    }
}
