/*
 * Static helpers over one SharedPreferences file, colorful_common, opened in private mode from the
 * application context on every call, so no handle is kept. Each put and remove writes with commit,
 * which blocks until the value is stored; the put methods return its success flag, and remove2
 * ignores it. Getters return the given default when the key is absent.
 */
package im.velnetro.colorful.util;

import android.content.SharedPreferences;

import im.velnetro.colorful.app.ColorfulApplication;

public class CommonPrefs {
    private static SharedPreferences getPreferences(){
        return ColorfulApplication.getAppContext().getSharedPreferences(
                "colorful_common", 0);
    }
    
    public static void remove2(String key) {
        getPreferences().edit().remove(key).commit();
    }

    public static boolean putFloat2(String key, float value) {
        return getPreferences().edit().putFloat(key, value).commit();
    }

    public static boolean putInt2(String key, int value) {
        return getPreferences().edit().putInt(key, value).commit();
    }

    public static boolean putLong2(String key, long value) {
        return getPreferences().edit().putLong(key, value).commit();
    }

    public static boolean putString2(String key, String value) {
        return getPreferences().edit().putString(key, value).commit();
    }

    public static boolean putBoolean2(String key, boolean value) {
        return getPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * Reading a key stored under another type throws ClassCastException rather than returning the
     * default.
     */
    public static float getFloat2(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public static int getInt2(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static long getLong2(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static String getString2(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

}
