/*
 * Reports whether the active network is connected by asking ConnectivityManager; with no active
 * network at all the answer is false rather than an error.
 */
package com.ixronia.truapp.services.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {

    /**
     * True when the active network is connected.
     */
    public static boolean getStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
