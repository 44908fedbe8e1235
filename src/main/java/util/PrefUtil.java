/*
 * Reads and writes single values in the default SharedPreferences. Getters return defValue when
 * the key is absent, and writers save with apply. setInt and setFloat are the only int and float
 * writers and have no put counterparts.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 偏好设置工具: every key lives in the app's one default SharedPreferences file.
 * set*, put* and setPreference* are the same writes.
 */
public class PrefUtil {

    private static SharedPreferences prefs(Context context) {
        // Goes through the application context, so any Context, including an Activity, reaches the
        // same file.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(Context context, String key, String defValue) {
        // Reading a key that was stored under another type throws ClassCastException, as with
        // every getter here.
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static float getFloat(Context context, String key, float defValue) {
        return prefs(context).getFloat(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value, but a failure to save is not reported.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    /**
     * This is the only int writer; getInt reads the value back.
     */
    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setLong(Context context, String key, long value) {
        putLong(context, key, value);
    }

    public static void setFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void setPreferenceString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void setPreferenceBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }
}
