/*
 * Passes only when the app holds carrier privileges and the TelephonyManager's SIM serial number
 * passes IccidChecker's ICCID check.
 */
package com.ixronia.truapp.permissions.privileges.simcard;

import android.telephony.TelephonyManager;

import com.ixronia.truapp.services.apn.utils.IccidChecker;

public class SingleSim
        extends Sim {

    SingleSim(TelephonyManager telephonyManager) {
        super(telephonyManager);
    }

    @Override
    public boolean hasTruSimCard() {
        // The && short-circuits, so the serial number is read only once carrier privileges are
        // confirmed.
        return telephonyManager.hasCarrierPrivileges() &&
                IccidChecker.isAIxroniaIccid(telephonyManager.getSimSerialNumber());
    }
}
