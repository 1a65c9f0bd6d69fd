// Stand-in (not served by any registry) for media3 (ExoPlayer) MediaSource.MediaPeriodId.
package source;

public class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        // Only the uid and ad group are compared here, while media3 also compares ad index, window
        // sequence number and next ad group.
        return other instanceof PeriodId && java.util.Objects.equals(periodUid, ((PeriodId) other).periodUid)
                && adGroupIndex == ((PeriodId) other).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(periodUid, adGroupIndex);
    }
}
