// Stand-in (not served by any registry) for media3 (ExoPlayer) Timeline: a timeline with no windows or periods.
package media;

public class MediaTimeline {
    public boolean isEmpty() {
        return true;
    }

    public PeriodInfo getPeriod(Object periodUid, PeriodInfo period) {
        return period;
    }
}
