// Stand-in (not served by any registry) for a media3 internal that androidx/activity/IntDispatchRunnable
// names; a DRM event dispatcher's window index and period id.
package drm;

public class DrmEventDispatcher {
    public int windowIndex;
    public source.PeriodId mediaPeriodId;
}
