// Stand-in (not served by any registry) for the Firebase Crashlytics "write log line" task; without the
// Crashlytics report files the line goes to the Android log.
package crashlytics;

import android.util.Log;

public class LogBreadcrumbTask implements Runnable {
    private final long timestamp;
    private final String message;

    public LogBreadcrumbTask(CrashlyticsController controller, long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", timestamp + " " + message);
    }
}
