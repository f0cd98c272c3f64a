/*
 * On each broadcast, passes the stored result to RestSaveData, reading it from the stash under
 * RestSaveData.REST with the OK constant's name as the default.
 */
package com.ixronia.truapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixronia.truapp.properties.MessageDisplay;
import com.ixronia.truapp.services.rest.RestSaveData;
import com.ixronia.truapp.services.stash.StashFactory;

public class InternetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // Any Exception from reading the stash or sending the data is swallowed, so onReceive
            // still returns normally.
            RestSaveData.execute(context, StashFactory.getStash().get(RestSaveData.REST, MessageDisplay.OK.toString()));
        } catch (Exception e) {

        }
    }
}
