// Stand-in (not served by any registry) for media3 (ExoPlayer) Log.
package mediautil;

public class MediaLog {
    public static void error(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
