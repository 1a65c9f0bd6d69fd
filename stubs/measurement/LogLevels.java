// Stand-in (not served by any registry) for the measurement log-level switch map (level number to branch).
package measurement;

public class LogLevels {
    public static final int[] ordinals = {1, 2, 3, 4, 5};
}
