/*
 * Reports enabled when a SIM-state-change broadcast's string extra matches the READY constant from
 * ConstantsType, ignoring case.
 */
package com.ixronia.truapp.services.apn.communication.state;

import android.content.Intent;

import com.ixronia.truapp.services.apn.communication.ConstantsType;

public class SimState implements StateServices {

    public static final String SIMSTATE = "android.intent.action.SIM_STATE_CHANGED";
    private static final String SS = "ss";

    @Override
    public boolean hasEnable(Intent intent) {
        // Precondition: the ss extra must be present, because equalsIgnoreCase is called on the
        // value getExtra returns.
        return getExtra(intent).equalsIgnoreCase(ConstantsType.READY.toString());
    }

    private String getExtra (Intent intent){
        return intent.getStringExtra(SS);
    }

}
