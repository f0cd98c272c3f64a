/*
 * Provider access bound to one content URI that locates APN rows by a fixed name and apn pair. The
 * where clause and its arguments come from ApnAttributes, built from the APN and APN_NAME defaults
 * in ApnUtils. log and getId pass that clause to the inherited logAPN and select, and the setters
 * replace the clause or arguments for later calls.
 */
package com.ixronia.truapp.services.apn.model;

import android.content.Context;
import android.net.Uri;

import com.ixronia.truapp.contentresolver.ProviderAccess;
import com.ixronia.truapp.services.apn.model.query.ApnAttributes;
import com.ixronia.truapp.services.apn.utils.ApnUtils;

public class CurrentApnDevice extends ProviderAccess {

    /**
     * Field initializers run top to bottom, so this field must stay above the two fields derived
     * from it, or they would read null.
     */
    private ApnAttributes
            apnCreateClause = new ApnAttributes(ApnUtils.APN.getValue(), ApnUtils.APN_NAME.getValue());
    private String[] selectionArgs = apnCreateClause.getSelectionArgs();
    private String query = apnCreateClause.toString();

    public CurrentApnDevice(Uri uri, Context context) {
        super(uri, context.getContentResolver());
    }

    public void log() {
        logAPN (query, selectionArgs);
    }

    /**
     * Returns what select yields for the name/apn clause; TruApnDevice treats 0 as no matching
     * row.
     */
    public int getId() {
        return select (query, selectionArgs);
    }

    public String[] getSelectionArgs() {
        return selectionArgs;
    }

    public void setSelectionArgs(String[] selectionArgs) {
        this.selectionArgs = selectionArgs;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

}
