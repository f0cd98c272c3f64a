/*
 * Tests the device report. Stopping MainActivity posts a JSON report to the logger. An OK report
 * leaves InternetBroadcastReceiver disabled. A NOK report keeps it active and is posted again,
 * with the same status, when connectivity changes.
 */
package com.ixronia.truapp.services.rest;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixronia.truapp.R;
import com.ixronia.truapp.TruAppCase;
import com.ixronia.truapp.receiver.InternetBroadcastReceiver;
import com.ixronia.truapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportTest extends TruAppCase {

    private String reportOnStop() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        // RestService posts from a background thread, so the test waits on the logger instead of
        // reading at once.
        return logger.next(10);
    }

    @Test
    public void stoppingTheStatusScreenPostsTheReportAndAnOkOneIsNotSentAgain() throws Exception {
        String json = reportOnStop();

        // These match the exact spacing of the app's JSON: iccid has a space on both sides of the
        // colon, while status has one only after it.
        assertTrue(json, json.contains("\"iccid\" : \"" + TRU_ICCID + "\""));
        assertTrue(json, json.contains("\"status\": \"OK\""));
        assertTrue(json, json.contains(app.getString(R.string.apn_msg_ok_description)));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, receiverState(InternetBroadcastReceiver.class));
    }

    @Test
    public void aNokReportIsSentAgainWithTheStoredStatusOnConnectivityChange() throws Exception {
        phone(true, true, true, FOREIGN_ICCID);
        assertTrue(reportOnStop().contains("\"status\": \"NOK\""));

        // This is the broadcast the still-enabled receiver answers; idle() delivers it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();

        String json = logger.next(10);
        assertTrue(json, json.contains("\"status\": \"NOK\""));
        assertNotEquals(COMPONENT_ENABLED_STATE_DISABLED, receiverState(InternetBroadcastReceiver.class));
    }
}
