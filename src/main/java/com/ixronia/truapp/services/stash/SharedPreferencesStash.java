/*
 * Stores boolean, string and int values by key in one private SharedPreferences file named after
 * TAG, using the application context that MainActivity exposes. Reads go straight to the
 * preferences, while every write goes through one shared editor and is applied at once.
 */
package com.ixronia.truapp.services.stash;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixronia.truapp.ui.activities.MainActivity;

class SharedPreferencesStash implements Stash {

    private static final String TAG = "TRUAPPSHAREDPREFERENCESSTASH";
    private final SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    SharedPreferencesStash() {
        // This needs MainActivity.onCreate to have run, because getContext returns null before
        // then.
        sharedPreferences = MainActivity.getContext().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    public void put(String key, Boolean value) {
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once and writes them to disk in the background, so
        // a get right after a put already sees the new value.
        editor.apply();
    }

    public Boolean get(String key, Boolean value) {
        return sharedPreferences.getBoolean(key, value);
    }


    public String get(String key, String value) {
        return sharedPreferences.getString(key, value);
    }

    public int get(String key, int value) {
        return sharedPreferences.getInt(key, value);
    }

    public void put(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public void put(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

}
