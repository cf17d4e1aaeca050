/*
 * Reads and writes single typed values in one private SharedPreferences file, fetched through
 * AG.context on every call, so AG.context must be set first. Each save opens an editor, puts one
 * value and calls apply(). That updates the in-memory values at once, so a read right after a save
 * sees it.
 */
package AGInformationManager;

import android.content.Context;
import android.content.SharedPreferences;

import AGEngineManager.AG;

/**
 * Persistent key/value storage over the app's SharedPreferences. Writes are applied at once.
 */
public class AGInformationManager {

    /**
     * Renaming this points every key at a new, empty file, so every read falls back to its
     * default.
     */
    static final String PREFERENCES = "AGInformationManager";

    static SharedPreferences preferences() {
        return AG.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return preferences().getFloat(key, defaultValue);
    }

    /**
     * Doubles are stored as their long bits, so they come back exactly.
     */
    public static double getDouble(String key, double defaultValue) {
        SharedPreferences preferences = preferences();
        // The contains check is needed because a double default cannot pass through getLong. For
        // example, 0.1 comes back as exactly 0.1.
        return preferences.contains(key) ? Double.longBitsToDouble(preferences.getLong(key, 0L)) : defaultValue;
    }

    public static void saveBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static void saveFloat(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
    }

    public static void saveDouble(String key, double value) {
        // The key holds a long, so read it only with getDouble, not with getFloat or getInt.
        preferences().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
}
