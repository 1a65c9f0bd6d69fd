// Stand-in for androidx.media3 (not served by any registry): CueGroup, a parameter type of Player.Listener only.
package androidx.media3.common.text;

public final class CueGroup {
}
