// Stand-in (not served by any registry) for a media3 internal that androidx/activity/IntDispatchRunnable
// names; a holder of a message sink.
package dispatch;

public class MessageSinkHolder {
    public MessageSink sink;
}
