/*
 * Adapts a ReceiverHandler into a receiver on the app's local broadcast manager. Register it for
 * an action such as RECEIVER_RESPONSE, which ApnService broadcasts when asked to. Unregister it
 * with the same receiver instance before its owner goes away. Each matching intent is forwarded
 * unchanged to the handler.
 */
package com.ixronia.truapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class ReceiverResponse extends BroadcastReceiver {

    public static final String RECEIVER_RESPONSE = "RECEIVERRESPONSE";

    private ReceiverHandler resultReceiver;

    public ReceiverResponse(ReceiverHandler resultReceiver)
    {
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        resultReceiver.execute(context, intent);
    }

    public void register(Context context, String type)
    {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(type));
    }

    public void unregister(Context context)
    {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
