/*
 * Runs each privilege check in PrivilegesConstant order and records the outcome on the given
 * Intent under the CHECKPRIVILEGES extra. Checking stops at the first failure, which leaves NOK;
 * OK remains only if every check passes.
 */
package com.ixronia.truapp.permissions;

import android.content.Intent;

import com.ixronia.truapp.permissions.privileges.PrivilegesConstant;
import com.ixronia.truapp.permissions.privileges.PrivilegesFactory;
import com.ixronia.truapp.properties.MessageDisplay;

public class AppPrivileges {

    public static final String PRIVILEGES = "CHECKPRIVILEGES";

    private Intent intent;

    public AppPrivileges(Intent intent) {
        this.intent = intent;
    }

    public void checkPrivileges() {
        for (PrivilegesConstant privileges : PrivilegesConstant.values()) {
            // Each call overwrites the same extra, so the last check run decides it: PHONE_STATE
            // passes and writes OK, then SIM fails and the extra ends as NOK.
            if (!execute(privileges)) {
                break;
            }
        }
    }

    private boolean execute(PrivilegesConstant privileges) {
        if (!PrivilegesFactory.getPrivileges(privileges).hasPrivileges()) {
            intent.putExtra(PRIVILEGES, MessageDisplay.NOK);
            return false;
        }
        intent.putExtra(PRIVILEGES, MessageDisplay.OK);
        return true;
    }
}
