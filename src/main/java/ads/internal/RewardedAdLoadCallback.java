/*
 * Binder callback interface with a single load-completed notification.
 */
package ads.internal;

import android.os.IInterface;

public interface RewardedAdLoadCallback extends IInterface {

    void onAdLoaded();
}
