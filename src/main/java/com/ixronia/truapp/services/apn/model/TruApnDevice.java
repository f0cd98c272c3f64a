/*
 * Creates or replaces the app's own APN row in the carriers table. The row is found by the fixed
 * name and apn pair held in CurrentApnDevice. getContentValues fills the other columns from the
 * ApnUtils defaults plus the caller's numeric operator code and subscription id. Callers must call
 * setNumeric, and setSubId where needed, before execute or executeForce.
 */
package com.ixronia.truapp.services.apn.model;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Telephony;

import com.ixronia.truapp.services.apn.utils.ApnUtils;

public class TruApnDevice implements Apn {

    /**
     * Defaults to 0 when setSubId is never called, and that 0 is written as sub_id.
     */
    private int subId;
    private CurrentApnDevice currentApnDevice;
    /**
     * Operator code: its first three characters become mcc and the rest become mnc, so it must be
     * non-null and at least three characters long.
     */
    private String numeric;

    public TruApnDevice(Context context) {
        this.currentApnDevice = new CurrentApnDevice(Telephony.Carriers.CONTENT_URI, context);
    }

    public int getId() {
        return currentApnDevice.getId();
    }

    public String getNumeric() {
        return numeric;
    }

    public void setNumeric(String numeric) {
        this.numeric = numeric;
    }

    @Override
    public void execute() {
       // An id of 0 means no row matched, so a new row is inserted; otherwise the rows matching
       // name and apn are updated in place.
       if (getId() == 0)
            currentApnDevice.insert(getContentValues());
       else
           currentApnDevice.update(getContentValues(), currentApnDevice.getQuery(), currentApnDevice.getSelectionArgs());
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(ApnUtils.APN_NAME.getName(), ApnUtils.APN_NAME.getValue());
        values.put(ApnUtils.APN.getName(), ApnUtils.APN.getValue());
        values.put(ApnUtils.APN_NUMERIC.getName(), numeric);
        // For example, numeric "23410" gives mcc "234" and mnc "10"; a five-digit code gives a
        // two-digit mnc and a six-digit code a three-digit mnc.
        values.put(ApnUtils.APN_MCC.getName(), numeric.substring(0, 3));
        values.put(ApnUtils.APN_MNC.getName(), numeric.substring(3));
        values.put(ApnUtils.APN_MVNO_TYPE.getName(), ApnUtils.APN_MVNO_TYPE.getValue());
        values.put(ApnUtils.APN_CURRENT.getName(), ApnUtils.APN_CURRENT.getValue());
        // The mvno match data is the numeric code followed by the fixed value of APN_MVNO_DATA.
        values.put(ApnUtils.APN_MVNO_DATA.getName(), numeric + ApnUtils.APN_MVNO_DATA.getValue());
        values.put(ApnUtils.APN_TYPE.getName(), ApnUtils.APN_TYPE.getValue());
        values.put(ApnUtils.APN_MMSC.getName(), ApnUtils.APN_MMSC.getValue());
        values.put(ApnUtils.APN_MMSC_PORT.getName(), ApnUtils.APN_MMSC_PORT.getValue());
        values.put(ApnUtils.APN_SUBID.getName(), subId);
        return values;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public int getSubId() {
        return subId;
    }

    /**
     * Unlike execute, an existing matching row is deleted and a new one inserted, so columns that
     * getContentValues does not set are not carried over.
     */
    public void executeForce() {
        if (getId() == 0)
            currentApnDevice.insert(getContentValues());
        else {
            currentApnDevice.delete(currentApnDevice.getQuery(), currentApnDevice.getSelectionArgs());
            currentApnDevice.insert(getContentValues());
        }
    }
}
