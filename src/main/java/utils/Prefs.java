/*
 * Saves settings in SharedPreferences. saveMap writes string entries into the PREF_NAME file,
 * getMap reads any named file back with every value as a string, and getAdCount reads an int from
 * the same file.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's saved settings: the chosen country, saved as a map under PREF_NAME, and the ad count.
 */
public class Prefs {
    public static final String PREF_NAME = "country_pref";
    public static final String COUNTRY_KEY = "country_code";
    private static final String AD_COUNT_KEY = "ad_count";
    private final Context context;

    public Prefs(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 until an int is stored under ad_count.
     */
    public int getAdCount() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(AD_COUNT_KEY, 0);
    }

    /**
     * Keys missing from the map keep their stored values, so saving the country leaves ad_count as
     * it was. apply writes to disk in the background.
     */
    public void saveMap(Map<String, String> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /**
     * The map saved under this name, or null when nothing is saved.
     */
    public Map<String, String> getMap(String name) {
        Map<String, ?> saved = context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
        if (saved.isEmpty()) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : saved.entrySet()) {
            // getAll returns every key in the file, so once an ad count of 3 is stored,
            // getMap(PREF_NAME) also holds ad_count as "3".
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }
}
