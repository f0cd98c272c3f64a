/*
 * Tests the READ_PHONE_STATE gate. Without the permission, MainActivity starts StartupActivity,
 * finishes, and shows the warning and phone text. StartupActivity requests the permission and
 * returns to MainActivity with PERMISSION true on a grant or false on a refusal. When a rationale
 * is due, a refusal opens a dialog: its negative button asks again and its positive button gives
 * up.
 */
package com.ixronia.truapp.ui;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixronia.truapp.R;
import com.ixronia.truapp.TruAppCase;
import com.ixronia.truapp.ui.activities.MainActivity;
import com.ixronia.truapp.ui.activities.StartupActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PermissionGateTest extends TruAppCase {

    @Before
    public void refusePhonePermission() {
        // JUnit runs the superclass's @Before first, so this replaces setUp's phone with one whose
        // permission is refused.
        phone(false, true, true, TRU_ICCID);
    }

    @Test
    public void withoutThePermissionMainActivityAsksForItAndShowsWhy() {
        MainActivity activity = launch();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(R.drawable.warning, image(activity));
        assertEquals(app.getString(R.string.apn_msg_phone_description), text(activity));
    }

    @Test
    public void aRefusalComesBackAsPhoneFalseAndMainActivityDoesNotAskAgain() {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();

        refuse(startup);

        Intent back = shadowOf(startup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(back.getBooleanExtra(StartupActivity.PERMISSION, true));
        // Started with that intent, MainActivity stays open: the false extra stops another
        // redirect even though the permission is still refused.
        assertFalse(Robolectric.buildActivity(MainActivity.class, back).setup().get().isFinishing());
    }

    @Test
    public void aGrantComesBackAsPhoneTrue() {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();

        answer(startup, PERMISSION_GRANTED);

        // The default is false, so this passes only if the extra is present and true.
        assertTrue(shadowOf(startup).getNextStartedActivity().getBooleanExtra(StartupActivity.PERMISSION, false));
    }

    @Test
    public void anExplainableRefusalShowsTheDialogWhoseRetryAsksAgainAndImSureGivesUp() {
        // This is set before the refusal arrives, so the activity takes the dialog branch when
        // handling it.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();

        refuse(startup);
        clickOnDialog(DialogInterface.BUTTON_NEGATIVE);
        // Here the negative button is the retry: it starts a fresh permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(startup).getNextStartedActivity().getAction());

        refuse(startup);
        // The positive button gives up and returns to MainActivity with PERMISSION false.
        clickOnDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(shadowOf(startup).getNextStartedActivity().getBooleanExtra(StartupActivity.PERMISSION, true));
    }

    private static void refuse(StartupActivity startup) {
        answer(startup, PERMISSION_DENIED);
    }

    /**
     * Answers the pending request for the phone permission as the system does.
     */
    private static void answer(StartupActivity startup, int result) {
        // requestPermissions arrives as a start-for-result carrying the permission names. Taking
        // it removes it from the queue, so each answer needs a new request.
        Intent request = shadowOf(startup).getNextStartedActivityForResult().intent;
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{READ_PHONE_STATE}, asked);
        // Delivering the result on the request intent lets the activity dispatch it to
        // onRequestPermissionsResult, with names and results paired by index.
        shadowOf(startup).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    private static void clickOnDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // This runs whatever the click posted, such as the next request or the return to
        // MainActivity.
        idle();
    }
}
