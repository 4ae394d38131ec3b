package com.zaldania.marykay.skinsight.common;

import android.content.SharedPreferences;

/**
 * Reads and writes single values of a SharedPreferences store. Writes go through an editor, so
 * registered change listeners are told.
 */
public class SharedPreferencesUtil {

    public static String getString(SharedPreferences sharedPreferences, String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public static int getInt(SharedPreferences sharedPreferences, String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static boolean getBoolean(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * A null value removes the key (as putString does), so a later read gives the caller's default.
     */
    public static void putValueInSharedPref(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static void putValueInSharedPref(SharedPreferences sharedPreferences, String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void putValueInSharedPref(SharedPreferences sharedPreferences, String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void removeKeys(SharedPreferences sharedPreferences, String... keys) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
