// Stand-in (not served by any registry) for the Google Play services BaseGmsClient connection-progress report callbacks.
package gms.client;

public interface ConnectionProgressCallbacks {
    void handleResult(gms.common.ConnectionStatus status);
}
