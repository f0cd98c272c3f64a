/*
 * Enables or disables one of this app's manifest components, identified by its class, through the
 * package manager. It is reached through a single lazily created shared instance.
 */
package com.ixronia.truapp.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public class ReceiverComponent {

    private static ReceiverComponent component;

    public static  ReceiverComponent getComponent()
    {
        if (component == null) {
            component = new ReceiverComponent();
        }

        return  component;
    }


    public void setStatus(Context context, Class service, int status)
    {
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the app's process running while the component's enabled state
        // changes.
        pm.setComponentEnabledSetting(this.getComponentName(context, service),
                status, PackageManager.DONT_KILL_APP);
    }

    @NonNull
    private ComponentName getComponentName(Context context, Class service) {

        return new ComponentName(context, service);
    }
}
