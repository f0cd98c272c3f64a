/*
 * Tests the SIM and app privilege checks by the message each leaves in DeviceContent. No card, or
 * a single SIM lacking privileges or a TRU ICCID, gives ICCID. A dual SIM is decided by the first
 * SIM alone. AppPrivileges stops at the first failed check, and NOK's description follows the
 * stored message.
 */
package com.ixronia.truapp.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ixronia.truapp.R;
import com.ixronia.truapp.TruAppCase;
import com.ixronia.truapp.content.DeviceContent;
import com.ixronia.truapp.permissions.privileges.simcard.SimCard;
import com.ixronia.truapp.properties.MessageDisplay;
import com.ixronia.truapp.services.apn.utils.IccidChecker;

import org.junit.Test;

public class PrivilegesTest extends TruAppCase {

    private static String failedSimMessage() {
        // The check must fail; the message it recorded is then returned. DeviceContent was reset
        // in setUp, so the message comes from this test.
        assertFalse(new SimCard().hasPrivileges());
        return DeviceContent.getContent().getMessage();
    }

    @Test
    public void noCardIsAnIccidFailure() {
        // An absent card overrides the SIM that setUp's phone() installed.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);

        assertEquals(MessageDescription.ICCID.getKey(), failedSimMessage());
    }

    @Test
    public void aSingleSimNeedsCarrierPrivilegesAndATruIccid() {
        phone(true, false, true, TRU_ICCID);
        assertEquals(MessageDescription.ICCID.getKey(), failedSimMessage());

        phone(true, true, true, FOREIGN_ICCID);
        assertEquals(MessageDescription.ICCID.getKey(), failedSimMessage());
    }

    @Test
    public void aDualSimIsJudgedBySlotZeroAlone() {
        // Here privileges are off in both cases. With the foreign SIM first, the failure is
        // DUAL_SIM even though the second slot holds a TRU SIM. Swapped, the TRU SIM in the first
        // slot passes.
        phone(true, false, true, FOREIGN_ICCID, TRU_ICCID);
        assertEquals(MessageDescription.DUAL_SIM.getKey(), failedSimMessage());

        phone(true, false, true, TRU_ICCID, FOREIGN_ICCID);
        assertTrue(new SimCard().hasPrivileges());
    }

    @Test
    public void iccidCheckerTakesEitherPrefix() {
        assertTrue(IccidChecker.isAIxroniaIccid("8944500000000000001"));
        assertTrue(IccidChecker.isAIxroniaIccid("8944470000000000001"));
        // This differs from the accepted second value only in its sixth digit (8 instead of 7),
        // which is enough to reject it.
        assertFalse(IccidChecker.isAIxroniaIccid("8944480000000000001"));
    }

    @Test
    public void theChecksStopAtTheFirstFailure() {
        // Both the permission and the ICCID would fail. The message is PHONE_STATE, so the
        // permission check runs first and nothing after it overwrites the message.
        phone(false, true, true, FOREIGN_ICCID);
        Intent intent = new Intent();

        new AppPrivileges(intent).checkPrivileges();

        assertEquals(MessageDisplay.NOK, intent.getSerializableExtra(AppPrivileges.PRIVILEGES));
        assertEquals(MessageDescription.PHONE_STATE.getKey(), DeviceContent.getContent().getMessage());
    }

    @Test
    public void aDeviceMessageTakesThePlaceOfTheDescription() {
        assertEquals(R.string.apn_msg_ok_description, MessageDisplay.OK.getDescription());
        // With no stored message, NOK's description is -1. A stored CARRIER_PRIVILEGES key maps it
        // to the carrier description string.
        assertEquals(-1, MessageDisplay.NOK.getDescription());

        DeviceContent.getContent().setMessage(MessageDescription.CARRIER_PRIVILEGES.getKey());
        assertEquals(R.string.apn_msg_carrier_description, MessageDisplay.NOK.getDescription());
    }
}
