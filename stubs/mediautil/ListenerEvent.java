// Stand-in (not served by any registry) for a media3 internal that androidx/activity/IntDispatchRunnable
// names; ListenerSet's event, invoked with one listener.
package mediautil;

public interface ListenerEvent {
    void invoke(Object listener);
}
