/*
 * Thin wrappers over android.util.Log that pick the level and tag and turn each message into text
 * with String.valueOf, so a null message logs as "null".
 */
package chest.training.exercise.util;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Log helper; every message goes to logcat, under the caller's tag or the app's tag.
 */
public final class Logger {
    private static final String TAG = "ChestTraining";

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * getMessage can be null, so it is wrapped in String.valueOf; the throwable itself is passed
     * so its stack trace is logged too.
     */
    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /**
     * Logs the object's fields as JSON.
     */
    public static void logObject(Object object) {
        // A new Gson is built on each call.
        Log.d(TAG, new Gson().toJson(object));
    }
}
