// Stand-in (not served by any registry) for the Google Play services task Continuation.
package tasks;

public interface TaskContinuation {
    Object toList(Task task);
}
