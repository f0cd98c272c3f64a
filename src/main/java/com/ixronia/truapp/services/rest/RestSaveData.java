/*
 * Records a status in the stash, then posts the device snapshot from DeviceLogger to the logger
 * URL through RestService. Whether the InternetBroadcastReceiver component is also disabled
 * depends on connectivity and the status.
 */
package com.ixronia.truapp.services.rest;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixronia.truapp.properties.MessageDisplay;
import com.ixronia.truapp.receiver.InternetBroadcastReceiver;
import com.ixronia.truapp.services.ReceiverComponent;
import com.ixronia.truapp.services.stash.StashFactory;

public class RestSaveData {

    public static final String REST = "RESTSTORE";
    /**
     * System property that points the posts at another logger than DeviceLogger.URL.
     */
    public static final String URL_SETTING = "truapp.logger.url";

    public static void execute(Context context, String status) {
        StashFactory.getStash().put(REST, status);
        // The system property overrides the endpoint; when it is unset, DeviceLogger.URL is used.
        String url = System.getProperty(URL_SETTING, DeviceLogger.URL);
        DeviceLogger deviceLogger = new DeviceLogger();
        RestService restService = new RestService();
        // When online with a NOK status, the snapshot is posted and the receiver stays enabled. In
        // any other case, such as status OK or no connection, the snapshot is posted and the
        // receiver is then disabled.
        if(InternetConnection.getStatus(context) && status.equals(MessageDisplay.NOK.toString())) {
            restService.execute(url, deviceLogger.toString());
        } else {
            restService.execute(url, deviceLogger.toString());
            // A disabled component receives no further broadcasts until it is enabled again.
            ReceiverComponent.getComponent().setStatus(context, InternetBroadcastReceiver.class, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        }
    }

}
