/*
 * Picks the SIM checker: a DualSim when SubscriptionManager reports more than one active
 * subscription, otherwise a SingleSim using the same TelephonyManager.
 */
package com.ixronia.truapp.permissions.privileges.simcard;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixronia.truapp.ui.activities.MainActivity;

public class SimCardFactory {
    public static Sim getSimCard() {
        TelephonyManager telephonyManager =
                (TelephonyManager) MainActivity.getContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);

        // Built first only to ask isDualSim; on a single-SIM device it is dropped.
        DualSim dualSim = new DualSim(telephonyManager);

        if (dualSim.isDualSim()) {
            return dualSim;
        }

        return new SingleSim(telephonyManager);
    }
}
