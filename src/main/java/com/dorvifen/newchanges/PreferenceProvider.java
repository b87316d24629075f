package com.dorvifen.newchanges;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value settings kept in SharedPreferences (subactivestatus, isfocusenable). AZApp
 * initializes it at start, so it can be used before any screen calls initialize. A null value is
 * stored as "", so get never returns null for a key that contains reports.
 */
public class PreferenceProvider {

    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("PreferenceProvider", Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        preferences.edit().putString(key, value == null ? "" : value).apply();
    }

    public static String get(String key) {
        return preferences.getString(key, "");
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }
}
