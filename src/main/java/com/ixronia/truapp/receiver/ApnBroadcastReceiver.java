/*
 * Hands every broadcast it receives to State, which starts APN setup only when the state for the
 * intent's action allows it.
 */
package com.ixronia.truapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixronia.truapp.services.apn.communication.State;

public class ApnBroadcastReceiver extends BroadcastReceiver {

    private static String TAG = "TRUAPN";

    @Override
    public void onReceive(Context context, Intent intent) {

        State.runIntent(intent, context);
    }
}
