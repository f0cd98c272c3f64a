/*
 * Creates the APN for a numeric on a subscription and then makes it the preferred APN, as an
 * AsyncTask whose two string parameters are the numeric and a connection flag. With a connection
 * it calls TruApnDevice.execute; without one it calls executeForce. The result is the name of
 * MessageDisplay.OK or NOK.
 */
package com.ixronia.truapp.services.apn;

import android.content.Context;
import android.os.AsyncTask;

import com.ixronia.truapp.content.DeviceContent;
import com.ixronia.truapp.permissions.MessageDescription;
import com.ixronia.truapp.properties.MessageDisplay;
import com.ixronia.truapp.services.apn.model.PreferredApnDevice;
import com.ixronia.truapp.services.apn.model.TruApnDevice;

public class SetupApnDevice extends AsyncTask<String, Void, String>  {

    private Context context;
    /**
     * Set from the first parameter in doInBackground, not in the constructor.
     */
    private String numeric;
    private int subId;

    public SetupApnDevice(Context context, int subId)
    {
        this.context = context;
        this.subId = subId;
    }

    @Override
    protected String doInBackground(String... numerics) {
        // Expects exactly two parameters, the numeric and then "true" or "false"; with fewer, an
        // ArrayIndexOutOfBoundsException is thrown outside the try. parseBoolean maps anything but
        // a case-insensitive "true", null included, to false.
        numeric = numerics[0];
        boolean isConnected = Boolean.parseBoolean(numerics[1]);

        try {
            TruApnDevice apn = new TruApnDevice(context);
            apn.setNumeric(numeric);
            apn.setSubId(subId);

            if (isConnected) {
                apn.execute();
            } else {
                apn.executeForce();
            }

            // The preferred APN is set only after the APN exists, using its id, on the found
            // subscription; -1 (none found) keeps the default one.
            PreferredApnDevice preferredApnDevice = subId != -1
                    ? new PreferredApnDevice(this.context, apn.getId(), subId)
                    : new PreferredApnDevice(this.context, apn.getId());

            preferredApnDevice.setNumeric(numeric);
            preferredApnDevice.execute();

            return  MessageDisplay.OK.toString();

        } catch (Exception e) {
            // Every failure, whatever its cause, stores the carrier-privileges key in the shared
            // DeviceContent, so a later MessageDisplay.getDescription shows that description
            // instead of the constant's own.
            DeviceContent.getContent().setMessage( MessageDescription.CARRIER_PRIVILEGES.getKey());


            return  MessageDisplay.NOK.toString();
        }
    }
}
