// Stand-in (not served by any registry) for a serial executor's task queue (runs the next queued task once one ends).
package support;

public class TaskQueue {
    private final java.util.ArrayDeque<Runnable> tasks = new java.util.ArrayDeque<>();
    private final java.util.concurrent.Executor executor;

    public TaskQueue(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    public synchronized void runNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
