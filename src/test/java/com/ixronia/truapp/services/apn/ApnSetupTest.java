/*
 * Tests what the start and ApnService write to the APN table. The first launch inserts one TruApp
 * row built from operator 23420 and makes it preferred, and a second launch restores that same
 * row. A TRU SIM without active subscription info still gets its row, and a dual SIM without
 * privileges shows the carrier text. ApnService, run offline, rebuilds the row from the IMSI.
 */
package com.ixronia.truapp.services.apn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.telephony.SubscriptionManager;

import com.ixronia.truapp.R;
import com.ixronia.truapp.TruAppCase;
import com.ixronia.truapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class ApnSetupTest extends TruAppCase {

    private static String value(Cursor row, String column) {
        return row.getString(row.getColumnIndexOrThrow(column));
    }

    @Test
    public void theStartWritesTheTruAppRowMakesItPreferredAndUpdatesItNextTime() {
        launch();
        Cursor row = carriers();
        assertEquals(1, row.getCount());
        assertEquals("TruApp", value(row, "name"));
        // The numeric 23420 splits into a three-digit mcc, 234, and the rest as mnc, 20.
        // mvno_match_data is that numeric with an x appended.
        assertEquals("234", value(row, "mcc"));
        assertEquals("20", value(row, "mnc"));
        assertEquals("23420x", value(row, "mvno_match_data"));
        assertEquals("1", value(row, "sub_id"));
        int id = row.getInt(0);
        // With no subId in the URI, the provider uses the default subscription, so this reads the
        // default's preferred id.
        assertEquals(id, carriers("content://telephony/carriers/preferapn").getInt(0));

        ContentValues changed = new ContentValues();
        changed.put("mnc", "99");
        // The row is altered outside the app. The next launch must put mnc back to 20 while
        // keeping the same _id, which shows the existing row is updated, not deleted and
        // reinserted.
        app.getContentResolver().update(Telephony.Carriers.CONTENT_URI, changed, null, null);
        launch();

        row = carriers();
        assertEquals(1, row.getCount());
        assertEquals(id, row.getInt(0));
        assertEquals("20", value(row, "mnc"));
    }

    @Test
    public void aTruSimWithNoActiveSubscriptionYetStillGetsItsApn() {
        // With the active list cleared, the setup cannot take a subscription from it.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(null);

        MainActivity activity = launch();

        assertEquals(R.drawable.tick, image(activity));
        assertEquals("TruApp", value(carriers(), "name"));
        assertEquals(carriers().getInt(0), carriers("content://telephony/carriers/preferapn").getInt(0));
    }

    @Test
    public void aDualSimWithoutCarrierPrivilegesShowsTheCarrierText() {
        phone(true, false, true, TRU_ICCID, FOREIGN_ICCID);

        MainActivity activity = launch();

        assertEquals(R.drawable.warning, image(activity));
        assertEquals(app.getString(R.string.apn_msg_carrier_description), text(activity));
    }

    @Test
    public void theServiceOfflineReplacesTheRowWithOneFromTheImsiPreferredOnItsSubscription() {
        // Offline, with the TRU SIM in the second slot. The pre-made TruApp row carries numeric
        // 23420 but no mcc or mnc.
        phone(true, true, false, FOREIGN_ICCID, TRU_ICCID);
        ContentValues old = new ContentValues();
        old.put("name", "TruApp");
        old.put("apn", "apn.example");
        old.put("numeric", "23420");
        app.getContentResolver().insert(Telephony.Carriers.CONTENT_URI, old);
        int oldId = carriers().getInt(0);
        // AsyncTasks then run in-line on the calling thread, so anything the service starts has
        // finished before runApnService returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        runApnService(new Intent());

        Cursor row = carriers();
        assertEquals(1, row.getCount());
        // A new _id shows the old row was deleted and a fresh one inserted, unlike the in-place
        // update on relaunch.
        assertNotEquals(oldId, row.getInt(0));
        // The numeric comes from the IMSI 310260123456789, giving 31026 split as 310 and 26, not
        // the operator's 23420.
        assertEquals("31026", value(row, "numeric"));
        assertEquals("310", value(row, "mcc"));
        assertEquals("26", value(row, "mnc"));
        // The preference is stored under subscription id 2, not under the default subscription.
        assertEquals(row.getInt(0), carriers("content://telephony/carriers/preferapn/subId/2").getInt(0));
    }
}
