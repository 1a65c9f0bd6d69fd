// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// a holder of a message sink.
package w3;

public class a_2 {
    public c_2 c;
}
