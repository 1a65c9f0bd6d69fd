// Stand-in (not served by any registry) for a Google Play services API connection (connected signal and close).
package gms.api;

public interface ApiConnection {
    void onSignal(int signal);

    void onClose();
}
