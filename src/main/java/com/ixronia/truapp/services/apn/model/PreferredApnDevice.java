/*
 * Sets the device's preferred APN by writing an apn_id value through a CurrentApnDevice bound to
 * the preferred-APN content URI. That URI can be scoped to one subscription. Callers pass the id
 * of an APN row and then call execute.
 */
package com.ixronia.truapp.services.apn.model;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.ixronia.truapp.contentresolver.ProviderAccess;
import com.ixronia.truapp.services.apn.utils.ApnUtils;

public class PreferredApnDevice implements Apn {

    private Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
    private int id;
    private String numeric;
    private ProviderAccess currentApnDevice;

    public PreferredApnDevice(Context context, int id) {
        this.id = id;
        currentApnDevice = new CurrentApnDevice(PREFERRED_APN_URI, context);
    }

    /**
     * Scopes the URI to one subscription by appending subId/<n>; for example, subId 2 gives the
     * preferred-APN URI followed by /subId/2.
     */
    public PreferredApnDevice(Context context, int id, int subId) {
        this.id = id;
        currentApnDevice = new CurrentApnDevice(
                Uri.withAppendedPath(PREFERRED_APN_URI, "subId/" + subId), context);
    }

    @Override
    public void execute() {
        // The where clause and arguments are null, so the update applies to whatever the URI
        // addresses rather than to a filtered set of rows.
        currentApnDevice.update(getContentValues(), null, null);
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // The id is stored as its decimal string, so 7 becomes "7".
        values.put(ApnUtils.APN_ID.getName(), String.valueOf(id));
        return values;
    }

    public void setNumeric(String numeric) {
        this.numeric = numeric;
    }
}
