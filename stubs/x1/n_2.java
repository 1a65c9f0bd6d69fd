// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// a DRM event dispatcher's window index and period id.
package x1;

public class n_2 {
    public int a;
    public c2.e0_2 b;
}
