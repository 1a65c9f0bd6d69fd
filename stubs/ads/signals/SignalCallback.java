// Stand-in (not served by any registry) for the Google Play services API connection callbacks
// (onConnected as a signal code, onConnectionSuspended as close).
package ads.signals;

public interface SignalCallback {
    void onSignal(int signal);

    void onClose();
}
