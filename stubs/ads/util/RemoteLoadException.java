// Stand-in (not served by any registry) for the Google Play services dynamite LoadingException: the
// module with the ads code could not be loaded.
package ads.util;

public class RemoteLoadException extends Exception {
    public RemoteLoadException(String message) {
        super(message);
    }
}
