// Stand-in (not served by any registry) for media3 (ExoPlayer) SeekMap.
package extractor;

public interface SeekIndex {
    long getDurationUs();

    boolean isSeekable();
}
