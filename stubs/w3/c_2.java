// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// a message sink taking a what code and an object.
package w3;

public interface c_2 {
    void n(int what, Object payload);
}
