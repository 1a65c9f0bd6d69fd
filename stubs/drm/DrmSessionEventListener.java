// Stand-in (not served by any registry) for a media3 internal that androidx/activity/IntDispatchRunnable
// names; a DRM session event listener (the analytics collector is one).
package drm;

public interface DrmSessionEventListener {
    void onDrmSessionAcquired(int windowIndex, source.PeriodId periodId, int state);
}
