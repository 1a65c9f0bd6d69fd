// Stand-in (not served by any registry) for the Firebase App Check StorageHelper: the preferences the token
// is kept in, and the logger.
package appcheck;

import core.LazyProvider;
import logging.TagLogger;

public class TokenStorage {
    public static final TagLogger LOGGER = new TagLogger("FirebaseAppCheck");
    public final LazyProvider preferences;

    public TokenStorage(LazyProvider preferences) {
        this.preferences = preferences;
    }
}
