/*
 * Pairs each message key, which the privilege checks store in DeviceContent, with the string
 * resource id that describes that failure.
 */
package com.ixronia.truapp.permissions;

import com.ixronia.truapp.R;

public enum MessageDescription {

    CARRIER_PRIVILEGES("CARRIER_PRIVILEGES", R.string.apn_msg_carrier_description),
    ICCID("ICCID", R.string.apn_msg_iccid_description),
    DUAL_SIM("DUAL_SIM", R.string.apn_msg_dualsim_description),
    PHONE_STATE("PHONE_STATE", R.string.apn_msg_phone_description);

    private final String key;
    /**
     * An R.string resource id; getMessage returns this id, not the text itself.
     */
    private int message;

    MessageDescription(String key, int message) {
        this.key = key;
        this.message = message;
    }

    public String getKey() {
        return key;
    }

    public int getMessage() {
        return message;
    }
}
