/*
 * Disables the APN broadcast receiver component through the package manager, so the system stops
 * delivering its broadcasts, without killing the app.
 */
package com.ixronia.truapp.properties.tasks;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixronia.truapp.receiver.ApnBroadcastReceiver;
import com.ixronia.truapp.services.ReceiverComponent;

public class SwitchOffApnTask implements Task {

    @Override
    public void execute(Context context)
    {
        ReceiverComponent.getComponent().setStatus(context, ApnBroadcastReceiver.class, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }
}
