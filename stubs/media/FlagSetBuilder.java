// Stand-in (not served by any registry) for a media3 internal that androidx/activity/IntDispatchRunnable
// names; the FlagSet builder of a listener holder.
package media;

public class FlagSetBuilder {
    public final java.util.BitSet flags = new java.util.BitSet();

    public void add(int flag) {
        flags.set(flag);
    }
}
