/*
 * Mutable holder of request settings that AdRequest reads field by field.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestBuilder {

    public final HashSet keywords = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap customTargeting = new HashMap();
    public final HashSet testDeviceIds = new HashSet();
    public final Bundle customExtras = new Bundle();
    public final HashSet contentUrls = new HashSet();
    public final ArrayList neighboringContentUrls = new ArrayList();
    /**
     * Starts at -1 and is copied unchanged into AdRequest unless a caller assigns it.
     */
    public int gender = -1;
    public boolean enableManualImpressions;
    public final int requestTimeoutMillis;

    public AdRequestBuilder() {
        // Fixed at 60000 ms, that is 60 seconds. The field is final, so nothing can change it
        // after construction.
        this.requestTimeoutMillis = 60000;
    }
}
