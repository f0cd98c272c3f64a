/*
 * Reports whether runtime permissions are granted; below Android M (API 23) permissions are
 * granted at install, so it returns true without checking.
 */
package com.ixronia.truapp.permissions.startup;

import android.app.Activity;
import android.os.Build;

import com.ixronia.truapp.permissions.startup.api.CheckPermission;

public class PermissionFactory {
    public static boolean isGranted(Activity activity) {
        boolean ret = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ret = new CheckPermission().isGranted(activity);
        }
        return ret;
    }
}
