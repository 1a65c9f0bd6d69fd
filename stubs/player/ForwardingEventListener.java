// Stand-in (not served by any registry) for a media3 internal that androidx/activity/IntDispatchRunnable
// names; the media source list's forwarding event listener, which holds the list.
package player;

public class ForwardingEventListener {
    public Object mediaSourceList;
}
