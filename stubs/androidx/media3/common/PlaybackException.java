// Stand-in for androidx.media3 (not served by any registry): PlaybackException, the error type of Player.Listener.
package androidx.media3.common;

public class PlaybackException extends Exception {
}
