// Stand-in (not served by any registry) for media3 (ExoPlayer) VideoSize.
package media;

public class FrameSize {
    public final int width;
    public final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
