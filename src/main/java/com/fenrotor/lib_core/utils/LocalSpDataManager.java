package com.fenrotor.lib_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps small values (user id, settings, cached json) in one SharedPreferences file.
 */
public class LocalSpDataManager {

    private static final String SP_NAME = "local_sp_data";

    private final SharedPreferences preferences;
    private final SpEditor sp;

    private LocalSpDataManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp = new SpEditor(preferences);
    }

    // Each call returns a new manager over the same file, so what one writes the next one reads.
    public static LocalSpDataManager getManager(Context context) {
        return new LocalSpDataManager(context);
    }

    public SpEditor getSp() {
        return sp;
    }

    // 没有保存过时返回""
    public String getStringData(String key) {
        return preferences.getString(key, "");
    }

    // 没有保存过时返回0
    public int getIntData(String key) {
        return preferences.getInt(key, 0);
    }

    public static class SpEditor {

        private final SharedPreferences preferences;

        SpEditor(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void put(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        public void put(String key, int value) {
            preferences.edit().putInt(key, value).apply();
        }
    }
}
