/*
 * Gathers at construction every AutoConfigPermission the activity still lacks, so a caller only
 * needs to call requestPermission afterwards to prompt for them.
 */
package com.ixronia.truapp.permissions.startup;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

public class RequestPermissions
        extends CheckRuntimePermission
{

    public RequestPermissions(Activity activity) {
        super(activity);
        checkPermissions();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermissions() {
        //Check permissions that you want to grant automatically
        for (AutoConfigPermission permission: AutoConfigPermission.values()) {
            checkSelfPermission(permission.getPermission());
        }
    }
}
