/*
 * Sends log messages to Android's Log under the "Ads" tag, and each method first checks isLoggable
 * for its own level. Short messages go out in one call, and long ones are walked part by part from
 * the shared chunker. describeCaller builds a fixed failure text that carries a stack frame's line
 * number, and logException sends that text through the warning methods.
 */
package ads;

import android.util.Log;

import internal.AbstractSplitIterator;
import internal.SplitIterator;
import internal.TextSplitter;

import util.StringUtils;

public abstract class AdsLog {
    /**
     * One splitter is shared by the debug, error and warning methods, and each long message gets
     * its own SplitIterator over it.
     */
    public static final TextSplitter chunker = new TextSplitter(new internal.StrategyOrConverter());

    // Messages longer than 4000 characters are logged in parts; later parts use the "Ads-cont" tag.
    public static void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            // A null message, or one of exactly 4000 characters, still goes out in a single Log
            // call; only 4001 characters and above reach the splitter.
            if (message == null || message.length() <= 4000) {
                Log.d("Ads", message);
                return;
            }
            TextSplitter splitter = chunker;
            ((internal.StrategyOrConverter) splitter.strategy).getClass();
            AbstractSplitIterator parts = new SplitIterator(splitter, message);
            // The flag is cleared after the first pass, so the tag switches once no matter how
            // many parts follow.
            boolean first = true;
            while (parts.hasNextPart()) {
                String part = (String) parts.nextPart();
                if (first) {
                    Log.d("Ads", part);
                } else {
                    Log.d("Ads-cont", part);
                }
                first = false;
            }
        }
    }

    public static void logError(String message) {
        // isLoggable always returns true for Log.ERROR, so this check never skips, and the
        // long-message handling matches logDebug.
        if (isLoggable(Log.ERROR)) {
            if (message == null || message.length() <= 4000) {
                Log.e("Ads", message);
                return;
            }
            TextSplitter splitter = chunker;
            ((internal.StrategyOrConverter) splitter.strategy).getClass();
            AbstractSplitIterator parts = new SplitIterator(splitter, message);
            boolean first = true;
            while (parts.hasNextPart()) {
                String part = (String) parts.nextPart();
                if (first) {
                    Log.e("Ads", part);
                } else {
                    Log.e("Ads-cont", part);
                }
                first = false;
            }
        }
    }

    public static void logWarning(String message) {
        if (isLoggable(Log.WARN)) {
            if (message == null || message.length() <= 4000) {
                Log.w("Ads", message);
                return;
            }
            TextSplitter splitter = chunker;
            ((internal.StrategyOrConverter) splitter.strategy).getClass();
            AbstractSplitIterator parts = new SplitIterator(splitter, message);
            boolean first = true;
            while (parts.hasNextPart()) {
                String part = (String) parts.nextPart();
                if (first) {
                    Log.w("Ads", part);
                } else {
                    Log.w("Ads-cont", part);
                }
                first = false;
            }
        }
    }

    /**
     * There is no length check here, so the message is logged whole together with the throwable's
     * stack trace.
     */
    public static void logError(String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e("Ads", message, throwable);
        }
    }

    public static void logWarning(String message, Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w("Ads", message, throwable);
        }
    }

    public static String describeCaller() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Reading index 3 needs at least four frames; a shorter trace gives the bare message
        // without a line number.
        return stackTrace.length >= 4 ? StringUtils.concat("#007 Could not call remote method. @", stackTrace[3].getLineNumber()) : "#007 Could not call remote method.";
    }

    public static void logException(Exception exc) {
        if (isLoggable(Log.WARN)) {
            String message = describeCaller();
            // Without an exception, only the caller description is logged as a warning.
            if (exc != null) {
                logWarning(message, exc);
            } else {
                logWarning(message);
            }
        }
    }

    // Warnings and errors are always logged; lower levels only when enabled for the "Ads" tag.
    public static boolean isLoggable(int level) {
        // For Log.DEBUG (3) the comparison with Log.WARN (5) fails, so debug output depends on the
        // level set for the "Ads" tag.
        return level >= Log.WARN || Log.isLoggable("Ads", level);
    }
}
