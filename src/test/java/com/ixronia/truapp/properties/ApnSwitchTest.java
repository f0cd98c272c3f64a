/*
 * Tests the automatic-APN choice. A stored choice is restored on the status screen's toggle
 * without queuing work or touching the receiver. Choosing automatic stores it, queues ApnService
 * and enables ApnBroadcastReceiver, while the default option stores that and disables the
 * receiver. A service-state broadcast queues work only when the state is in service.
 */
package com.ixronia.truapp.properties;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.RadioGroup;

import com.ixronia.truapp.R;
import com.ixronia.truapp.TruAppCase;
import com.ixronia.truapp.receiver.ApnBroadcastReceiver;
import com.ixronia.truapp.services.apn.communication.state.AirPlaneState;
import com.ixronia.truapp.services.apn.communication.state.ServiceState;
import com.ixronia.truapp.services.apn.communication.state.StateFactory;
import com.ixronia.truapp.services.stash.StashFactory;

import org.junit.Test;

public class ApnSwitchTest extends TruAppCase {

    private RadioGroup toggleWithStoredChoice(int choice) {
        // The stash is written before launch, so the screen finds the choice while it is being
        // created.
        StashFactory.getStash().put(AutoConfigProperties.AUTO_APN.getId(), choice);
        return launch().findViewById(R.id.toggle);
    }

    @Test
    public void theStatusScreenRestoresTheStoredChoiceWithoutActingOnIt() {
        RadioGroup toggle = toggleWithStoredChoice(R.id.default_option);

        assertEquals(R.id.default_option, toggle.getCheckedRadioButtonId());
        // No job and a DEFAULT receiver state show that restoring the check set off none of the
        // change handling.
        assertEquals(0, pendingJobs());
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, receiverState(ApnBroadcastReceiver.class));
    }

    @Test
    public void automaticQueuesTheServiceAndEnablesTheReceiverTheOtherOptionDisablesIt() {
        RadioGroup toggle = toggleWithStoredChoice(R.id.default_option);

        toggle.check(R.id.automatic);
        // getCheckedId reads the stored value back, so the pick was persisted, not just shown.
        assertEquals(R.id.automatic, AutoConfigProperties.AUTO_APN.getCheckedId());
        assertEquals(1, pendingJobs());
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, receiverState(ApnBroadcastReceiver.class));

        toggle.check(R.id.default_option);
        assertEquals(R.id.default_option, AutoConfigProperties.AUTO_APN.getCheckedId());
        // Going back to the default sets the receiver to DISABLED rather than back to DEFAULT.
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, receiverState(ApnBroadcastReceiver.class));
    }

    @Test
    public void onlyAServiceStateInServiceSwitchesTheApnOn() {
        app.sendBroadcast(new Intent(ServiceState.SERVICESTATE)
                .putExtra(ServiceState.STATE, android.telephony.ServiceState.STATE_OUT_OF_SERVICE));
        // Robolectric queues the broadcast on the main looper; idle() delivers it.
        idle();
        assertEquals(0, pendingJobs());
        // Out of service also leaves the airplane state's hasEnable false for a bare AIRPLANE
        // intent.
        assertFalse(StateFactory.getState(AirPlaneState.AIRPLANE).hasEnable(new Intent(AirPlaneState.AIRPLANE)));

        app.sendBroadcast(new Intent(ServiceState.SERVICESTATE)
                .putExtra(ServiceState.STATE, android.telephony.ServiceState.STATE_IN_SERVICE));
        idle();
        // In service has the same effect as choosing automatic: one job is queued and the receiver
        // is enabled.
        assertEquals(1, pendingJobs());
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, receiverState(ApnBroadcastReceiver.class));
    }
}
