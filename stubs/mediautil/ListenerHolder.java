// Stand-in (not served by any registry) for a media3 internal that androidx/activity/IntDispatchRunnable
// names; ListenerSet's listener holder: the listener, its flag builder and its two state flags.
package mediautil;

public class ListenerHolder {
    public Object listener;
    public media.FlagSetBuilder flags = new media.FlagSetBuilder();
    public boolean needsIterationFinishedEvent;
    public boolean released;
}
