/*
 * Requests a permission through RequestPermissions every time the activity starts, then hands off
 * to MainActivity with the outcome under the PERMISSION extra. If the denial can still be
 * explained to the user, a dialog appears: one button accepts the denial and the other repeats the
 * request. If the system will no longer ask, or the user confirms the denial, granted becomes
 * false and the activity finishes.
 */
package com.ixronia.truapp.ui.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.ixronia.truapp.R;
import com.ixronia.truapp.permissions.startup.AutoConfigPermission;
import com.ixronia.truapp.permissions.startup.CheckRuntimePermission;
import com.ixronia.truapp.permissions.startup.RequestPermissions;

public class StartupActivity extends Activity implements DialogInterface.OnClickListener {

    /**
     * This is the extra key under which backToMain sends the granted flag.
     */
    public static final String PERMISSION = "phone";
    /**
     * Starts true and turns false only on a final denial, and it is read when backToMain builds
     * the intent.
     */
    private boolean granted = true;
    private RequestPermissions requestPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new requester is made on each start and kept, so the dialog's Retry button reuses this
        // one.
        requestPermission = new RequestPermissions(this);
        requestPermission.requestPermission();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only GRANT_PERMISSION is handled. A grant, or an empty result array from an interrupted
        // request, goes straight to MainActivity with granted still true.
        if (requestCode == CheckRuntimePermission.GRANT_PERMISSION) {
            if (grantResults.length > 0 && granted && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                displayAlarm(permissions);
            else
                backToMain();
        }
    }

    private void displayAlarm(String[] permissions) {

        // This is false once the permission can no longer be asked for, which goes to MainActivity
        // with granted false.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setCancelable(true);
            dialog.setTitle(R.string.apn_permission_title);
            dialog.setMessage(AutoConfigPermission.READ_PHONE.getDescription());
            // Both buttons report to this activity's onClick, which tells them apart by the which
            // argument.
            dialog.setPositiveButton("I'm sure", this);
            dialog.setNegativeButton("Retry", this);
            dialog.create().show();

        } else {
            granted = false;
            backToMain();
        }

    }

    private void backToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // The intent carries a boolean extra, and MainActivity passes its extras on to
        // MainFragment as arguments.
        intent.putExtra(PERMISSION, granted);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // come back here.
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:
                granted = false;
                backToMain();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                requestPermission.requestPermission();
                break;
            // Any other which value does nothing.
            default:
        }
    }
}
