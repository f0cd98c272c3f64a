/*
 * Reads an airplane-mode broadcast and reports enabled when its boolean state extra is false.
 */
package com.ixronia.truapp.services.apn.communication.state;

import android.content.Intent;

public class AirPlaneState implements StateServices {

    public static final String AIRPLANE = "android.intent.action.AIRPLANE_MODE";
    private static final String STATE = "state";

    @Override
    public boolean hasEnable(Intent intent) {
        // A missing extra defaults to false and so counts as enabled, while a true state (airplane
        // mode on) gives false.
        return !intent.getBooleanExtra(STATE, false);
    }

}
