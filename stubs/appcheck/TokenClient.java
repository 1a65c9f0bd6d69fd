// Stand-in (not served by any registry) for the Firebase App Check DefaultFirebaseAppCheck: its token
// storage.
package appcheck;

public class TokenClient {
    public final TokenStorage storage;

    public TokenClient(TokenStorage storage) {
        this.storage = storage;
    }
}
