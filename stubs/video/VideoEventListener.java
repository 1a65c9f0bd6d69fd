// Stand-in (not served by any registry) for media3 (ExoPlayer) VideoRendererEventListener.
package video;

public interface VideoEventListener {
}
