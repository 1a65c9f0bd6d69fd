// Stand-in (not served by any registry) for the Google Mobile Ads SDK ClientApi invoker base: one ad
// format's three ways to get an ad manager (the placeholder, the local SDK and the remote service).
// Each subclass fills in the ways it has; a way a subclass does not have answers null.
package ads.client;

import android.os.RemoteException;

public abstract class ClientApiInvoker {
    public Object createDefault() {
        return null;
    }

    public Object createAdapter() {
        return null;
    }

    public Object createAdManager(ClientApiProxy clientApi) throws RemoteException {
        return null;
    }

    public Object createRewardedAdRemote(ClientApiProxy clientApi) throws RemoteException {
        return null;
    }

    public Object createRewardedAdLocal() {
        return null;
    }
}
