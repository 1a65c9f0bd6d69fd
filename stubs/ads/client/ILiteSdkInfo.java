// Stand-in (not served by any registry) for the Google Mobile Ads SDK ILiteSdkInfo binder interface.
package ads.client;

public interface ILiteSdkInfo extends android.os.IInterface {
    LiteSdkVersionParcel getLiteSdkVersion();

    ads.internal.AdapterCreator getAdapterCreator();
}
