/*
 * Base for SIM checks over a TelephonyManager; subclasses decide how hasTruSimCard recognises the
 * expected card.
 */
package com.ixronia.truapp.permissions.privileges.simcard;

import android.telephony.TelephonyManager;

abstract public class Sim {

    protected TelephonyManager telephonyManager;

    Sim(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public boolean hasCardInserted() {
        // Any state other than SIM_STATE_ABSENT counts as inserted, including locked, not-ready
        // and unknown states.
        return telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    }

    public boolean hasCarrierPrivileges() {
        return telephonyManager.hasCarrierPrivileges();
    }

    public abstract boolean hasTruSimCard();
}
