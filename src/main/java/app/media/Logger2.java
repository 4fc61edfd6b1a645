package app.media;

import android.util.Log;

/**
 * App log: log/debug/info lines only in debug mode, warnings and errors always.
 */
public class Logger2 {

    private static final String TAG = "ICY";

    /**
     * Set at start-up from the config's debug switch; debug builds also send API calls as GET.
     */
    public static boolean debugMode;

    public static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void log(String msg, Throwable tr) {
        if (debugMode) {
            Log.d(TAG, String.valueOf(msg), tr);
        }
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void debug(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (debugMode) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void logError(String msg, Throwable tr) {
        error(msg, tr);
    }

    /**
     * A failure worth reporting (not a crash); it goes to the error log.
     */
    public static void reportError(String msg, Throwable tr) {
        error(msg, tr);
    }
}
