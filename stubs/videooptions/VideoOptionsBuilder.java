// Stand-in (not served by any registry) for the Google Mobile Ads SDK VideoOptions.Builder.
package videooptions;

public class VideoOptionsBuilder {
    public boolean startMuted = true;
    public boolean customControlsRequested;
    public boolean clickToExpand;
}
