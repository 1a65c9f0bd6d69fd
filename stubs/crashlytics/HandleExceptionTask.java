// Stand-in (not served by any registry) for the Firebase Crashlytics "handle uncaught exception" task;
// without the Crashlytics report files the fatal exception goes to the Android log.
package crashlytics;

import android.util.Log;

import java.util.concurrent.Callable;

import settings.SettingsProvider;

public class HandleExceptionTask implements Callable {
    private final long timestamp;
    private final Throwable error;
    private final Thread thread;

    public HandleExceptionTask(CrashlyticsController controller, long timestamp, Throwable error, Thread thread, SettingsProvider settings) {
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public Object call() {
        Log.e("FirebaseCrashlytics", "Fatal exception at " + timestamp + " on thread " + thread.getName(), error);
        return null;
    }
}
