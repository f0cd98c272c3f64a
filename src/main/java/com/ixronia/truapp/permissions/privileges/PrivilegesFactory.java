/*
 * Maps each PrivilegesConstant to a check object, building a new PhoneState or SimCard on every
 * call so no state carries between checks.
 */
package com.ixronia.truapp.permissions.privileges;

import com.ixronia.truapp.permissions.privileges.simcard.SimCard;

public class PrivilegesFactory {
    public static Privileges getPrivileges(PrivilegesConstant privileges) {
        switch (privileges) {
            case PHONE_STATE:
                return new PhoneState();
            case SIM:
                return new SimCard();
            default:
                return null;
        }
    }
}
