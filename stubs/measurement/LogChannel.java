// Stand-in (not served by any registry) for a measurement logger channel: messages at one Android log
// priority.
package measurement;

import android.util.Log;

public class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void logMessage(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(String message, Object arg) {
        logMessage(message + ": " + arg);
    }

    public void logWithTwoArgs(Object first, Object second, String message) {
        logMessage(message + ": " + first + ", " + second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        logMessage(message + ": " + first + ", " + second + ", " + third);
    }
}
