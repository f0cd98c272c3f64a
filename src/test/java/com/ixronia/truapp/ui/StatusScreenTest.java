package com.ixronia.truapp.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixronia.truapp.R;
import com.ixronia.truapp.TruAppCase;
import com.ixronia.truapp.ui.activities.MainActivity;

import org.junit.Test;

public class StatusScreenTest extends TruAppCase {

    @Test
    public void aTruSimShowsTheTickTheOkTextAndTheApnOptions() {
        MainActivity activity = launch();

        assertEquals(R.drawable.tick, image(activity));
        assertEquals(app.getString(R.string.apn_msg_ok_description), text(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toggle_layout).getVisibility());
    }
}
