// Stand-in (not served by any registry) for the Google Play services BaseGmsClient: the scopes it asks
// for and the listener told about a failed connection. No Play services are present here, so the
// remote service is never bound.
package gms.client;

import java.util.Collections;
import java.util.Set;

public abstract class GmsClient {
    public ConnectionFailedListener failedListener;

    public Set getScopes() {
        return Collections.emptySet();
    }

    /** Would bind the Play services remote service; without Play services it reports failure. */
    public void getRemoteService(Object accountAccessor, Set scopes) {
        if (failedListener != null) {
            failedListener.onConnectionFailed(new gms.common.ConnectionStatus(1));
        }
    }
}
