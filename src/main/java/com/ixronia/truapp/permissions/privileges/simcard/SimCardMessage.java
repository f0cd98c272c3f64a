/*
 * Turns a Sim's state into a MessageDescription key, or null when the card passes. No card
 * inserted gives ICCID; a card that fails hasTruSimCard gives ICCID for a SingleSim and DUAL_SIM
 * for a DualSim.
 */
package com.ixronia.truapp.permissions.privileges.simcard;

import com.ixronia.truapp.permissions.MessageDescription;

public class SimCardMessage {

    private Sim simCard;
    private String message;

    SimCardMessage(Sim simCard) {
        this.simCard = simCard;
    }

    public String getMessage() {
        if (simCard.hasCardInserted()) {
            invoke();
        } else {
            message = MessageDescription.ICCID.getKey();
        }

        return message;
    }

    private void invoke() {
        if (!simCard.hasTruSimCard() && simCard instanceof SingleSim) {
            message = MessageDescription.ICCID.getKey();
        }
        if (!simCard.hasTruSimCard() && simCard instanceof DualSim) {
            message = MessageDescription.DUAL_SIM.getKey();
        }
    }
}
