// Stand-in (not served by any registry) for a Google Play services phenotype flag set (flag names to values).
package flags;

public class FlagSet {
    public final java.util.Map<String, Object> values = new java.util.HashMap<>();
}
