// Stand-in (not served by any registry) for the Google Play services Preconditions:
// checkNotNull.
package preconditions;

public final class Preconditions {
    private Preconditions() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
