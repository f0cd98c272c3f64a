/*
 * Looks up the handler for a broadcast's action through StateFactory. When that handler's
 * hasEnable accepts the intent, it runs a new SwitchOnApnTask, which queues ApnService and enables
 * the APN receiver again.
 */
package com.ixronia.truapp.services.apn.communication;

import android.content.Context;
import android.content.Intent;

import com.ixronia.truapp.properties.tasks.SwitchOnApnTask;
import com.ixronia.truapp.services.apn.communication.state.StateFactory;

/*
 * Starts the APN setup when the broadcast's state allows it
 */
public class State {

    public static void runIntent(Intent intent, Context context)
    {
        if (StateFactory.getState(intent.getAction()).hasEnable(intent)) {
            new SwitchOnApnTask().execute(context);
        }
    }
}
