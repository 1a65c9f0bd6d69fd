// Stand-in (not served by any registry) for a Google Mobile Ads SDK flag default holder.
package flags;

public class FlagDefault {
}
