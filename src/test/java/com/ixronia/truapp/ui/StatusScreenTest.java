/*
 * Tests the status screen: a TRU SIM shows the tick, the OK text and the visible APN toggle, and
 * pausing and resuming leaves exactly one child in fragment_toggle rather than adding one per
 * resume.
 */
package com.ixronia.truapp.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.ixronia.truapp.R;
import com.ixronia.truapp.TruAppCase;
import com.ixronia.truapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class StatusScreenTest extends TruAppCase {

    @Test
    public void aTruSimShowsTheTickTheOkTextAndTheApnOptions() {
        MainActivity activity = launch();

        assertEquals(R.drawable.tick, image(activity));
        assertEquals(app.getString(R.string.apn_msg_ok_description), text(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toggle_layout).getVisibility());
    }

    @Test
    public void comingBackToTheScreenKeepsOneApnOption() {
        ActivityController<MainActivity> controller = launchController();

        controller.pause().resume();
        idle();

        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fragment_toggle)).getChildCount());
    }
}
