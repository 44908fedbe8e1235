/*
 * Sends messages to logcat under one tag; log and debug both log at debug level, and qa logs at
 * warning level.
 */
package util;

import android.util.Log;

/**
 * 日志工具: one tag for the whole app.
 */
public class Logger {
    private static final String TAG = "shop_qpmj";

    public static void log(String msg) {
        // String.valueOf turns a null msg into the text "null", since the Log calls reject a null
        // message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void qa(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
