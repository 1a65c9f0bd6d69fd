// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// the analytics collector told of a DRM session.
package t1;

public interface w_2 {
    void v(int windowIndex, c2.e0_2 periodId, int state);
}
