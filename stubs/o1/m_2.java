// Stand-in (not served by any registry) for a media3 internal that androidx/activity/o_2 names;
// ListenerSet's listener holder: the listener, its flag builder and its two state flags.
package o1;

public class m_2 {
    public Object a;
    public l_2 b = new l_2();
    public boolean c;
    public boolean d;
}
