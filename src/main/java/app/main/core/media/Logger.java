/*
 * Writes Android log lines under the tag ICY, controlled by the shared Logger2.debugMode switch;
 * error ignores that switch and logs the throwable too.
 */
package app.main.core.media;

import android.util.Log;

import app.media.Logger2;

/**
 * Tagged log lines; debug and info only in debug mode, errors always.
 */
public class Logger {

    private static final String TAG = "ICY";

    /**
     * Logs under the caller's tag instead of TAG; a null msg is printed as "null".
     */
    public static void log(String tag, String msg) {
        if (Logger2.debugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        if (Logger2.debugMode) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (Logger2.debugMode) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
