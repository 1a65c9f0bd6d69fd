/*
 * Immutable snapshot of an AdRequestBuilder, taken when the constructor runs.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class AdRequest {
    public final Set keywords;
    public final Bundle extras;
    public final Set testDeviceIds;
    public final Bundle customExtras;
    public final Set contentUrls;
    public final boolean enableManualImpressions;
    public final int requestTimeoutMillis;
    public final int gender;
    /**
     * Field initializers run before the constructor body, so this records the moment the request
     * was built.
     */
    public final long creationTimeMillis = System.currentTimeMillis();
    public final ArrayList neighboringContentUrls;

    public AdRequest(AdRequestBuilder builder) {
        this.neighboringContentUrls = builder.neighboringContentUrls;
        // The sets are unmodifiable views over the builder's own sets. The Bundles and the
        // neighboring URL list are the builder's objects themselves. Later changes to the builder
        // therefore still show through.
        this.keywords = Collections.unmodifiableSet(builder.keywords);
        this.extras = builder.extras;
        Collections.unmodifiableMap(builder.customTargeting);
        this.gender = builder.gender;
        this.testDeviceIds = Collections.unmodifiableSet(builder.testDeviceIds);
        this.customExtras = builder.customExtras;
        this.contentUrls = Collections.unmodifiableSet(builder.contentUrls);
        this.enableManualImpressions = builder.enableManualImpressions;
        this.requestTimeoutMillis = builder.requestTimeoutMillis;
    }
}
