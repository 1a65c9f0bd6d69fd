// Stand-in (not served by any registry) for the measurement upload network-response listener.
package measurement;

public interface NetworkResponseListener {
    void persistCrash(String appId, int status, Throwable error, byte[] response, java.util.Map headers);
}
