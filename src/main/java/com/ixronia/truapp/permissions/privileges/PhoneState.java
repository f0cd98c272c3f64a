/*
 * Passes when READ_PHONE_STATE is granted to the context from MainActivity.getContext; otherwise
 * it stores the PHONE_STATE key as the device message and fails.
 */
package com.ixronia.truapp.permissions.privileges;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.ixronia.truapp.content.DeviceContent;
import com.ixronia.truapp.permissions.MessageDescription;
import com.ixronia.truapp.ui.activities.MainActivity;

public class PhoneState implements Privileges {
    @Override
    public boolean hasPrivileges() {
        if (ContextCompat.checkSelfPermission(
                MainActivity.getContext(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // The message is set only on failure; a pass leaves any earlier message in
            // DeviceContent unchanged.
            DeviceContent.getContent().setMessage(MessageDescription.PHONE_STATE.getKey());
            return false;
        }
        else {
            return true;
        }
    }
}
