/*
 * Builds a message for the current SIM and stores it in DeviceContent even when null, so a pass
 * clears any earlier message; a null message means the check passed.
 */
package com.ixronia.truapp.permissions.privileges.simcard;

import com.ixronia.truapp.content.DeviceContent;
import com.ixronia.truapp.permissions.privileges.Privileges;

public class SimCard implements Privileges {

    @Override
    public boolean hasPrivileges() {
        SimCardMessage simCardMessage = new SimCardMessage(SimCardFactory.getSimCard());

        DeviceContent.getContent().setMessage(simCardMessage.getMessage());

        return (simCardMessage.getMessage() == null);
    }
}
