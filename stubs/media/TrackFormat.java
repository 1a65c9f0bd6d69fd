// Stand-in (not served by any registry) for media3 (ExoPlayer) Format.
package media;

public class TrackFormat {
}
