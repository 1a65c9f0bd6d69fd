// Stand-in (not served by any registry) for the Google Play services BaseGmsClient connection-failed listener.
package gms.client;

public interface ConnectionFailedListener {
    void onConnectionFailed(gms.common.ConnectionStatus status);
}
