// Stand-in (not served by any registry) for the Google Play services ConnectionResult.
package gms.common;

public class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
