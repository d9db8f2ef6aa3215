/*
 * A process-wide singleton over one private SharedPreferences file that is opened lazily on first
 * use, so the application instance must exist by then. Every getter and setter is synchronized on
 * the singleton and calls initPrefs first. Setters stage a value on one shared Editor and then
 * commit, which writes synchronously on the calling thread.
 */
package chest.training.exercise.util;

import android.content.Context;
import android.content.SharedPreferences;

import chest.training.exercise.ChestApplication;

/**
 *  Preferences manager
 */
public final class PrefsManager {
    private final static PrefsManager INSTANCE = new PrefsManager();
    /**
     * prefs and editor are set together in initPrefs and are only touched inside the synchronized
     * methods.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    private void initPrefs() {
        if (prefs == null) {
            prefs = ChestApplication.getInstance().getSharedPreferences("chest.training.exercise", Context.MODE_PRIVATE);
            // One editor serves all setters; because each put-and-commit pair runs under the same
            // lock, no other setter can stage a change between them.
            editor = prefs.edit();
        }
    }

    public synchronized final float getFloat(String key) {
        initPrefs();
        // Unlike the other getters there is no default parameter, so a missing key gives 0f.
        return prefs.getFloat(key, 0);
    }

    public synchronized final int getInt(String key, int defaultValue) {
        initPrefs();
        return prefs.getInt(key, defaultValue);
    }

    public synchronized final long getLong(String key, long defaultValue) {
        initPrefs();
        return prefs.getLong(key, defaultValue);
    }

    public synchronized final String getString(String key, String defaultValue) {
        initPrefs();
        return prefs.getString(key, defaultValue);
    }

    public synchronized final void putFloat(String key, float value) {
        initPrefs();
        editor.putFloat(key, value);
        // commit blocks until the value is written, so calling these on the main thread stalls it
        // for the disk write.
        editor.commit();
    }

    public synchronized final boolean getBoolean(String key, boolean defaultValue) {
        initPrefs();
        return prefs.getBoolean(key, defaultValue);
    }

    public synchronized final void putInt(String key, int value) {
        initPrefs();
        editor.putInt(key, value);
        editor.commit();
    }

    public synchronized final void putLong(String key, long value) {
        initPrefs();
        editor.putLong(key, value);
        editor.commit();
    }

    public synchronized final void putString(String key, String value) {
        initPrefs();
        editor.putString(key, value);
        editor.commit();
    }


    public synchronized final void putBoolean(String key, boolean value) {
        initPrefs();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
