// Stand-in (not served by any registry) for the Google Mobile Ads SDK client initializer
// (MobileAds initialization): records that initialization ran for the application context.
package ads.client;

import android.content.Context;

public class AdsInitializer {
    public final Object lock = new Object();
    private Context initializedContext;

    public void initialize(Context context) {
        initializedContext = context.getApplicationContext();
    }

}
