// Stand-in (not served by any registry) for the Google Play services Task implementation: a task
// completed once, with a result or an exception, that wakes its waiters and runs its actions.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskImpl extends Task {
    private final Object lock = new Object();
    private final List<Runnable> actions = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(actions);
            actions.clear();
            lock.notifyAll();
        }
        for (Runnable action : toRun) {
            action.run();
        }
    }

    @Override
    public void addOnCompleteAction(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                actions.add(action);
                return;
            }
        }
        action.run();
    }

    /** Blocks until the task completes or the timeout passes; true when it completed. */
    public boolean awaitCompletion(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (lock) {
            while (!complete) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                lock.wait(left);
            }
            return true;
        }
    }

    /** A task that completes, with the list of tasks, once every one of them has completed. */
    public static TaskImpl whenAllComplete(final List tasks) {
        final TaskImpl all = new TaskImpl();
        if (tasks.isEmpty()) {
            all.setResult(tasks);
            return all;
        }
        final int[] left = {tasks.size()};
        for (Object each : tasks) {
            ((Task) each).addOnCompleteAction(() -> {
                boolean last;
                synchronized (left) {
                    last = --left[0] == 0;
                }
                if (last) {
                    all.setResult(tasks);
                }
            });
        }
        return all;
    }
}
