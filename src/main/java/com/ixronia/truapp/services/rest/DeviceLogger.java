/*
 * Gathers device and SIM details and the app's stored status into the JSON text that RestSaveData
 * posts to the logger endpoint. The TelephonyManager comes from MainActivity's context at
 * construction, so that context must already exist. Each getter reads its value fresh when called,
 * and toString calls every getter in turn to build one snapshot.
 */
package com.ixronia.truapp.services.rest;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ixronia.truapp.permissions.StoreMessage;
import com.ixronia.truapp.permissions.privileges.simcard.DualSim;
import com.ixronia.truapp.properties.MessageDisplay;
import com.ixronia.truapp.services.stash.StashFactory;
import com.ixronia.truapp.ui.activities.MainActivity;

import java.sql.Timestamp;

public class DeviceLogger {

    public static final String URL = "https://203.0.113.10:8443/truapp/persistence/logger";
    private final TelephonyManager telephonyManager;

    public DeviceLogger() {
        telephonyManager = (TelephonyManager)MainActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDevice() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public Timestamp getTime() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * On a dual-SIM device that holds the app's SIM card, the ICCID from slot 0 is reported;
     * otherwise the single serial from TelephonyManager is used.
     */
    public String getIccid() {
        DualSim sim = new DualSim(telephonyManager);
        return (sim.isDualSim() && sim.hasTruSimCard()) ? sim.getIccidFromSlot(0) : telephonyManager.getSimSerialNumber();
    }

    public String getImei() {
        return telephonyManager.getDeviceId();
    }

    public String getStatus() {
        // Gives NOK while the stash holds a StoreMessage.MESSAGE entry and OK otherwise.
        return StashFactory.getStash().contains(StoreMessage.MESSAGE) ? "NOK" : "OK";
    }

    public String getMessage() {
        // The status text must name a MessageDisplay constant, because valueOf throws
        // IllegalArgumentException otherwise. The description of that constant is passed to
        // getString as a string resource id.
        return MainActivity.getContext().getString(MessageDisplay.valueOf(getStatus()).getDescription());
    }

    @Override
    public String toString() {
        // Values are placed between quotes as they are. getStatus runs twice here, once directly
        // and once inside getMessage.
        return "{ \"osVersion\" : \"" + getOsVersion() +
                "\", \"iccid\" : \"" + getIccid() +
                "\", \"imei\": \"" + getImei() +
                "\", \"device\" : \"" + getDevice() +
                "\", \"model\": \"" + getModel() +
                "\", \"status\": \"" + getStatus() +
                "\", \"message\": \"" + getMessage() +
                "\", \"time\": \"" + getTime() + "\"}";
    }
}
