/*
 * Reports enabled only for a service-state broadcast whose integer state extra equals the
 * telephony in-service constant.
 */
package com.ixronia.truapp.services.apn.communication.state;

import android.content.Intent;

public class ServiceState implements StateServices {

    public static final String SERVICESTATE = "android.intent.action.SERVICE_STATE";
    public static final  String STATE = "state";

    @Override
    public boolean hasEnable(Intent intent) {
        // The action is checked first, so the extras are read only for matching broadcasts, and
        // any other state value gives false.
        return intent.getAction().equals(SERVICESTATE) && getExtra(intent) == android.telephony.ServiceState.STATE_IN_SERVICE;
    }

    private int getExtra (Intent intent){
        return intent.getExtras().getInt(STATE);

    }

}
