package com.dorvifen.newchanges;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Small key/value settings kept in SharedPreferences (subactivestatus, isfocusenable). Its first
 * callers save and read before any screen calls initialize: until then the values are held here,
 * and initialize writes them to the preferences. A null value is stored as "", so get never
 * returns null for a key that contains reports.
 */
public class PreferenceProvider {

    private static SharedPreferences preferences;
    private static final Map<String, String> beforeInitialize = new HashMap<String, String>();

    public static void initialize(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("PreferenceProvider", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : beforeInitialize.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
        beforeInitialize.clear();
    }

    public static void save(String key, String value) {
        if (preferences == null) {
            beforeInitialize.put(key, value == null ? "" : value);
        } else {
            preferences.edit().putString(key, value == null ? "" : value).apply();
        }
    }

    public static String get(String key) {
        if (preferences == null) {
            return beforeInitialize.containsKey(key) ? beforeInitialize.get(key) : "";
        }
        return preferences.getString(key, "");
    }

    public static boolean contains(String key) {
        return preferences == null ? beforeInitialize.containsKey(key) : preferences.contains(key);
    }
}
