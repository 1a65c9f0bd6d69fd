// Stand-in (not served by any registry) for a media3 internal that androidx/activity/IntDispatchRunnable
// names; the media source list, holding its analytics collector.
package player;

public class MediaSourceList {
    public Object analyticsCollector;
}
