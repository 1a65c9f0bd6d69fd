// Stand-in (not served by any registry) for the Firebase Performance PerfSession proto.
package perfproto;

public class SessionRecord {
    public final String sessionId;

    public SessionRecord(String sessionId) {
        this.sessionId = sessionId;
    }
}
