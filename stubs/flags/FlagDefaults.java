// Stand-in (not served by any registry) for the Google Play services phenotype flag defaults.
package flags;

public class FlagDefaults {
    public static final FlagSet defaults = new FlagSet();
}
