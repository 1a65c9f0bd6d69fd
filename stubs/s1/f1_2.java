// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// a media source holder whose h is its analytics collector.
package s1;

public class f1_2 {
    public Object h;
}
