/*
 * Reads SIM details through SubscriptionManager for devices with more than one active
 * subscription, and can return the ICCID of any slot.
 */
package com.ixronia.truapp.permissions.privileges.simcard;

import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.ixronia.truapp.services.apn.utils.IccidChecker;
import com.ixronia.truapp.ui.activities.MainActivity;

public class DualSim
        extends Sim {

    /**
     * Static, so all DualSim instances share one manager, and each constructor replaces it with
     * one built from the current MainActivity context.
     */
    private static SubscriptionManager subscriptionManager;

    public DualSim(TelephonyManager telephonyManager) {
        super(telephonyManager);
        subscriptionManager = SubscriptionManager.from(MainActivity.getContext());
    }

    @Override
    public boolean hasTruSimCard() {
        // Only the SIM in slot 0 is examined; a matching ICCID in slot 1 alone does not pass.
        return IccidChecker.isAIxroniaIccid(
                subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
    }

    public boolean isDualSim() {
        return subscriptionManager.getActiveSubscriptionInfoCount() > 1;
    }

    public String getIccidFromSlot(int slot) {
        return subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId();
    }


}
