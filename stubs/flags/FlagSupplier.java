// Stand-in (not served by any registry) for a Google Play services flag supplier.
package flags;

public interface FlagSupplier {
    Object getConfig();
}
