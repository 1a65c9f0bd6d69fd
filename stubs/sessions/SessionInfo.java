// Stand-in (not served by any registry) for the Firebase Performance PerfSession: turns sessions into
// their proto records.
package sessions;

import java.util.List;

import perfproto.SessionRecord;

public class SessionInfo {
    public final String sessionId;

    public SessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public static SessionRecord[] toRecords(List sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        SessionRecord[] records = new SessionRecord[sessions.size()];
        for (int i = 0; i < records.length; i++) {
            records[i] = new SessionRecord(((SessionInfo) sessions.get(i)).sessionId);
        }
        return records;
    }
}
