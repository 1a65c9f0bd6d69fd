// Stand-in (not served by any registry) for media3 (ExoPlayer) Timeline.Period.
package media;

public class PeriodInfo {
    public long positionInWindowUs;
}
