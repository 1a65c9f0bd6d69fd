// Stand-in for androidx.media3 (not served by any registry): AudioAttributes, a parameter type of Player.Listener only.
package androidx.media3.common;

public final class AudioAttributes {
}
