package com.ixronia.truapp.permissions;

import android.app.Activity;
import android.content.Intent;

import com.ixronia.truapp.permissions.startup.PermissionFactory;
import com.ixronia.truapp.ui.activities.StartupActivity;

public class SetupPhoneStatus {

    public static void check(Activity activity) {
        // A missing PERMISSION extra counts as true, so only an explicit false skips the redirect.
        boolean setup = activity.getIntent().getBooleanExtra(StartupActivity.PERMISSION, true);

        if (!PermissionFactory.isGranted(activity) && setup) {
            activity.startActivity(new Intent(activity, StartupActivity.class));
            activity.finish();
        }
    }
}
