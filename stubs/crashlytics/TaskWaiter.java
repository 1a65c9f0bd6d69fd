// Stand-in (not served by any registry) for the Firebase Crashlytics Utils.awaitEvenIfOnMainThread:
// waits a bounded time for a task.
package crashlytics;

import java.util.concurrent.TimeoutException;

import tasks.TaskImpl;

public final class TaskWaiter {
    private TaskWaiter() {
    }

    public static Object await(TaskImpl task) throws InterruptedException, TimeoutException {
        if (!task.awaitCompletion(4000)) {
            throw new TimeoutException();
        }
        return task.getResult();
    }
}
