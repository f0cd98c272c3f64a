/*
 * Creates the SharedPreferences-backed stash on the first call and returns that same instance on
 * every later call.
 */
package com.ixronia.truapp.services.stash;

public class StashFactory {

    private static Stash stash;

    public static Stash getStash() {

        if (stash == null) {
            stash = new SharedPreferencesStash();
        }
        return stash;
    }


}
