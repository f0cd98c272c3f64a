package com.ixronia.truapp.services.apn;

import android.util.Log;

/**
 * Not a Throwable; it cannot be thrown, only called to log.
 */
public class ApnException {
    /*
     * Logs that the APN setup failed
     */
    public static void response()
    {
        Log.d("ApnException", "response: Error");
    }
}
