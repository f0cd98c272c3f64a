/*
 * Tests the configuration and MSISDNs screens opened from the menu. The configuration row shows
 * the automatic property with the default option as its value. Its switch stores the choice and
 * enables or disables ApnBroadcastReceiver. Its button queues ApnService, whose answer appears as
 * exactly one toast even after a pause, a resume and a rebuilt menu. A stored device message
 * disables both controls, and Back from MSISDNs brings MainFragment back.
 */
package com.ixronia.truapp.ui;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.ixronia.truapp.R;
import com.ixronia.truapp.TruAppCase;
import com.ixronia.truapp.properties.AutoConfigProperties;
import com.ixronia.truapp.receiver.ApnBroadcastReceiver;
import com.ixronia.truapp.receiver.ReceiverResponse;
import com.ixronia.truapp.services.apn.ApnService;
import com.ixronia.truapp.ui.activities.MainActivity;
import com.ixronia.truapp.ui.fragments.MSISDNSFragment;
import com.ixronia.truapp.ui.fragments.MainFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ConfigurationScreenTest extends TruAppCase {

    private View openConfigurationRow() {
        MainActivity activity = launch();
        // The click reaches MainFragment's onOptionsItemSelected; idle() lets the queued replace
        // run.
        shadowOf(activity).clickMenuItem(R.id.action_configuration);
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A RecyclerView creates item views only during layout, and nothing lays it out here, so
        // it is measured unconstrained and laid out at 480 by 800 before child 0 exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    @Test
    public void itsRowShowsThePropertyAndItsSwitchTurnsIt() {
        View row = openConfigurationRow();
        assertEquals(app.getString(R.string.automatic), ((TextView) row.findViewById(R.id.config_item_title)).getText());
        // setUp cleared the stash, so nothing is stored and the description shows the default
        // option.
        assertEquals(app.getString(R.string.default_option), ((TextView) row.findViewById(R.id.config_item_descrition)).getText());
        Switch confSwitch = row.findViewById(R.id.switch_config_item);

        // setChecked fires the switch's change listener directly, with no click needed.
        confSwitch.setChecked(true);
        assertEquals(R.id.automatic, AutoConfigProperties.AUTO_APN.getCheckedId());
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, receiverState(ApnBroadcastReceiver.class));

        confSwitch.setChecked(false);
        assertEquals(R.id.default_option, AutoConfigProperties.AUTO_APN.getCheckedId());
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, receiverState(ApnBroadcastReceiver.class));
    }

    @Test
    public void itsButtonQueuesTheServiceWhoseAnswerShowsTheToast() {
        openConfigurationRow().findViewById(R.id.button_config_item).performClick();
        assertEquals(1, pendingJobs());

        // RESPONSE true asks the service to answer. After idle() the screen shows that answer as
        // the apn_button_request toast.
        runApnService(new Intent(app, ApnService.class).putExtra(ApnService.RESPONSE, true));
        idle();

        assertEquals(app.getString(R.string.apn_button_request), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itPausesBeforeItsMenuIsPreparedAndThenAnswersOnceHoweverOftenItIs() {
        ActivityController<MainActivity> controller = launchController();
        MainActivity activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.action_configuration);
        // This makes the configuration screen current at once, before the pause.
        activity.getSupportFragmentManager().executePendingTransactions();

        // The pause, resume and menu rebuild are points where a response receiver could be
        // registered again. The single toast below shows one broadcast still yields one answer.
        controller.pause().resume();
        idle();
        activity.invalidateOptionsMenu();
        idle();
        // This goes through the LocalBroadcastManager instance that setUp reset, so only receivers
        // registered in this test hear it.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(ReceiverResponse.RECEIVER_RESPONSE));
        idle();

        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aStoredMessageDisablesTheSwitchAndTheButton() {
        // The foreign SIM fails the checks, so a device message is stored before the screen opens.
        phone(true, true, true, FOREIGN_ICCID);

        View row = openConfigurationRow();

        assertFalse(row.findViewById(R.id.switch_config_item).isEnabled());
        assertFalse(row.findViewById(R.id.button_config_item).isEnabled());
    }

    @Test
    public void theMsisdnsScreenOpensFromTheMenuAndBackReturns() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_msisdns);
        idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof MSISDNSFragment);
        assertNotNull(shown.getView());

        activity.onBackPressed();
        idle();
        // Back pops the recorded replace, which puts MainFragment back in fragment_container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
    }
}
