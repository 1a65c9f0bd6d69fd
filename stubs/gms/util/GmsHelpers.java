// Stand-in (not served by any registry) for Google Play services helpers merged under one name:
// the SafeParcelWriter (inherited from parcel.SafeParcelWriter) and Tasks.whenAllComplete.
package gms.util;

import java.util.List;

import tasks.Task;
import tasks.TaskImpl;

public class GmsHelpers extends parcel.SafeParcelWriter {
    /** A task that completes when all the given tasks have completed, with the list of them. */
    public static Task combineTasks(List list) {
        return TaskImpl.whenAllComplete(list);
    }
}
