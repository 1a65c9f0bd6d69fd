// Stand-in (not served by any registry) for a media3 internal that androidx/activity/IntDispatchRunnable
// names; a message sink taking a what code and an object.
package dispatch;

public interface MessageSink {
    void handleMessage(int what, Object payload);
}
