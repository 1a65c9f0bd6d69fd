// Stand-in (not served by any registry) for the Firebase App Check TokenType.valueOf: the stored token
// type name to its constant; an unknown name throws IllegalArgumentException.
package support;

public final class StaticHelpers {
    public enum TokenType {
        DEFAULT_APP_CHECK_TOKEN,
        UNKNOWN_APP_CHECK_TOKEN
    }

    private StaticHelpers() {
    }

    public static Object parseTokenType(String name) {
        return TokenType.valueOf(name);
    }
}
