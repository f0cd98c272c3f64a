/*
 * Collects the permissions an activity still lacks and asks for them together in one system
 * request. Callers add names with checkSelfPermission and then call requestPermission; the answer
 * reaches the activity's onRequestPermissionsResult with GRANT_PERMISSION as its request code.
 */
package com.ixronia.truapp.permissions.startup;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class CheckRuntimePermission
{
    /**
     * Request code passed to requestPermissions so the activity can match the answer to this
     * request.
     */
    public static final int GRANT_PERMISSION = 0;

    protected Activity activity;
    protected List<String> permissions;

    public CheckRuntimePermission(Activity activity) {
        this.activity = activity;
        permissions = new ArrayList<>();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void checkSelfPermission(String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            // Duplicates are not filtered, so checking the same name twice adds it twice.
            permissions.add(permission);
        }
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void requestPermission() {
        // With nothing missing, no request is made and no callback follows.
        if ( !permissions.isEmpty() ) {
            ActivityCompat.requestPermissions(activity,
                    permissions.toArray(new String[permissions.size()]),
                    GRANT_PERMISSION);
        }
    }
}
