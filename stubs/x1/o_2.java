// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// a DRM session event listener.
package x1;

public interface o_2 {
    void v(int windowIndex, c2.e0_2 periodId, int state);
}
