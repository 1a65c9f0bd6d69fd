// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// ListenerSet's event, invoked with one listener.
package o1;

public interface k_2 {
    void invoke(Object listener);
}
