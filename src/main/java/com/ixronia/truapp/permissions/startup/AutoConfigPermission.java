/*
 * Lists the runtime permissions the app requests at startup, each with a key, a Manifest
 * permission name, an isGrant flag and a description string resource id. RequestPermissions walks
 * these values.
 */
package com.ixronia.truapp.permissions.startup;

import android.Manifest;

import com.ixronia.truapp.R;

public enum AutoConfigPermission {

    /**
     * The only entry, so startup checks READ_PHONE_STATE alone; RequestPermissions reads just the
     * permission name, not the key or isGrant.
     */
    READ_PHONE("READ_PHONE_STATE", Manifest.permission.READ_PHONE_STATE, true,
            R.string.apn_permission_read_contacts);

    private final String key;
    private final String permission;
    private final boolean isGrant;
    private final int description;

    AutoConfigPermission(String key, String permission, boolean isGrant, int description) {
        this.key = key;
        this.permission = permission;
        this.isGrant = isGrant;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isGrant() {
        return isGrant;
    }

    public int getDescription() {
        return description;
    }
}
