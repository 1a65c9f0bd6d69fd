// Stand-in (not served by any registry) for a Google Play services phenotype flag-set supplier.
package flags;

public class FlagSetSupplier {
    public final FlagSet flags;

    public FlagSetSupplier(FlagSet flags) {
        this.flags = flags;
    }
}
