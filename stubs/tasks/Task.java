// Stand-in (not served by any registry) for the Google Play services Task
// (com.google.android.gms.tasks.Task) under the name the ads code uses.
package tasks;

public abstract class Task {
    public abstract boolean isComplete();

    public abstract Object getResult();

    /** Runs the action once this task completes (at once when it already has). */
    public abstract void addOnCompleteAction(Runnable action);
}
