// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// the FlagSet builder of a listener holder.
package o1;

public class l_2 {
    public final java.util.BitSet flags = new java.util.BitSet();

    public void b(int flag) {
        flags.set(flag);
    }
}
