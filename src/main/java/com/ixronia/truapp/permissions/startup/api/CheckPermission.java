/*
 * Treats permissions as granted exactly when RequestPermissions, built for the given activity,
 * returns an empty permission list.
 */
package com.ixronia.truapp.permissions.startup.api;

import android.app.Activity;

import com.ixronia.truapp.permissions.startup.RequestPermissions;

public class CheckPermission {
    public boolean isGranted(Activity activity){

        return  new RequestPermissions(activity).getPermissions().isEmpty();
    }
}
