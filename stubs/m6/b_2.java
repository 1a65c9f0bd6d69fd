// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// a holder of the period's source.
package m6;

public class b_2 {
    public Object E;
}
