// Stand-in (not served by any registry) for the Firebase App Check AppCheckToken.
package tokens;

public abstract class Token {
    public abstract String getToken();
}
