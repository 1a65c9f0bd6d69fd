// Stand-in (not served by any registry) for media3 (ExoPlayer) Assertions.
package guards;

public class StateChecks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
