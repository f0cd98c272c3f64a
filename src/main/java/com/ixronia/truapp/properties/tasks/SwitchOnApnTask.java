/*
 * Turns APN setup on: it queues one run of ApnService for the given context, then enables the APN
 * broadcast receiver so that later broadcasts can start setup again through State.
 */
package com.ixronia.truapp.properties.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixronia.truapp.receiver.ApnBroadcastReceiver;
import com.ixronia.truapp.services.ReceiverComponent;
import com.ixronia.truapp.services.apn.ApnService;

public class SwitchOnApnTask implements Task {

    @Override
    public void execute(Context context)
    {
        // The intent carries no RESPONSE extra, so this run sends no local completion broadcast.
        Intent intent = new Intent(context, ApnService.class);
        ApnService.enqueueWork(context, intent);
        ReceiverComponent.getComponent().setStatus(context, ApnBroadcastReceiver.class, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }
}
